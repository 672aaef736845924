/* Stand-in for the native sound engine behind com.telvitor.cn.fmod.FmodSound (libvoice.so). */
