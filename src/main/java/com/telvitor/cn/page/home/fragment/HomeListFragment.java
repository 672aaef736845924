/*
 * Shows one category of voice packs in a paged list and lets the user play, collect or share each
 * one. initView reads the category, builds the list and its listeners, then observes
 * HomeViewModel, whose pages go into the adapter's list. onResume asks for page 1 when the list is
 * empty, pull-to-refresh restarts from page 1, and stopping a scroll on the last row asks for the
 * next page. Play and share taps go through downloadVoice, which maps the remote URL to a local
 * file, downloads it when missing and then plays or shares it. playIndex ties the media player
 * callbacks to the row whose play state they update.
 */
package com.telvitor.cn.page.home.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.adapter.SpacingItemDecoration;
import com.telvitor.cn.adapter.VoicePackAdapter;
import com.telvitor.cn.base.BaseChangeVoiceFragment;
import com.telvitor.cn.databinding.FrgmentHomeListBinding;
import com.telvitor.cn.entity.VoicePackBean;
import com.telvitor.cn.page.home.viewmodel.HomeViewModel;
import com.telvitor.cn.utils.FileUtil;
import com.telvitor.cn.utils.MediaPlayerUtils;
import com.telvitor.cn.utils.ToastUtils;
import com.telvitor.cn.viewmodel.LoginViewModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.Call;

/**
 * 首页列表页
 */
public class HomeListFragment extends BaseChangeVoiceFragment<FrgmentHomeListBinding> {
    private static final String TAG = "HomeListFragment";
    private static final int PAGE_SIZE = 30;
    //远程音效地址前缀，替换为本地目录即为本地文件路径（设置 app.soundsUrl）
    public static final String SOUNDS_URL_PREFIX = System.getProperty("app.soundsUrl", "https://cdn.voicepack.example/changeVoice/sounds/");
    /**
     * List category from the arguments, handed to the adapter and sent with every page request.
     */
    private int type;
    private VoicePackAdapter voicePackAdapter;

    /**
     * Last page requested: 0 until onResume or refresh sets it to 1, then raised by one for each
     * load-more.
     */
    private int pageNum;
    /**
     * Cleared while a next-page request is out and when a page comes back shorter than PAGE_SIZE;
     * set again by a full page, by refresh and by onResume on an empty list.
     */
    private boolean isCanLoadMore = true;

    HomeViewModel homeViewModel;
    LoginViewModel loginViewModel;
    //播放的index
    private int playIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.frgment_home_list;
    }

    @Override
    protected void initView() {
        // The fragment must be created with an arguments bundle, and a missing "type" key reads as
        // 0. It is read before setRecycleView, which hands it to the adapter.
        type = getArguments().getInt("type");
        setRecycleView();

        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        vm();

        // The callbacks read playIndex when they fire. play() sets playIndex before preparing a
        // new file, so the row being prepared is the one marked as playing or stopped.
        getMediaPlayerUtils().setMeidaListener(new MediaPlayerUtils.MediaListener() {
            @Override
            public void onPrepared() {
                getMediaPlayerUtils().start();
                voicePackAdapter.setPlayIndex(playIndex, true);
            }

            @Override
            public void onCompletion() {
                //播放完毕后变回停止
                voicePackAdapter.setPlayIndex(playIndex, false);
            }

            @Override
            public void onError(int what, int extra) {
                voicePackAdapter.setPlayIndex(playIndex, false);
            }
        });

    }

    /**
     * 初始化RecycleView
     */
    private void setRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvContent.setLayoutManager(linearLayoutManager);
        binding.rvContent.addItemDecoration(new SpacingItemDecoration(6));//设置item之间的间隔
        voicePackAdapter = new VoicePackAdapter(getContext());
        voicePackAdapter.setType(type);
        voicePackAdapter.setOnItemClick(new VoicePackAdapter.OnItemClick() {
            @Override
            public void onCollect(boolean isLike, int position) {
                if (checkLogin()) {
                    collection(position, isLike);
                } else {
                    // Refused for want of a login: the adapter's flip is undone.
                    voicePackAdapter.getmTList().get(position).setIsMarked(!isLike);
                }
            }

            @Override
            public void onPlay(boolean isPlay, int position) {
                // isPlay is not used here; play() decides between start and stop from playIndex
                // and the player state.
                downloadVoice(position, 0);
            }

            @Override
            public void onShareWechat(int position) {
                if (checkLogin()) {
                    //点分享要把文件下载到手机上
                    downloadVoice(position, 2);
                }
            }

            @Override
            public void onShareQQ(int position) {
                if (checkLogin()) {
                    downloadVoice(position, 3);
                }
            }

            @Override
            public void onShareGame(int position) {
            }
        });
        binding.rvContent.setAdapter(voicePackAdapter);
        binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling stops. If the last row is visible and no request is
                // pending, the next page is requested. With 30 rows shown, lastPos 29 equals 30 -
                // 1, so page 2 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滑动
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastPos = -1;
                    if (layoutManager instanceof LinearLayoutManager) {
                        //获取最后一个可见view的位置
                        lastPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

                    }
                    if (lastPos == recyclerView.getLayoutManager().getItemCount() - 1 && isCanLoadMore) {
                        // No further page is asked for until this one is back.
                        isCanLoadMore = false;
                        pageNum = pageNum + 1;
                        //请求接口
                        homeViewModel.getSounds(type, pageNum, PAGE_SIZE);
                    }
                }

            }
        });

        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing first leaves an empty list for the returned page 1 to fill.
            voicePackAdapter.clearAll();
            isCanLoadMore = true;
            pageNum = 1;
            homeViewModel.getSounds(type, 1, PAGE_SIZE);

        });

    }

    private void vm() {
        //设置监听并且设置数据源
        homeViewModel.getVoicePacks().observe(this, list -> {
            // Results replace the list only while pageNum is still 0; every other page is passed
            // to onLoadMoreData. Refresh clears the list before asking for page 1, and onResume
            // asks only when the list is already empty.
            if (pageNum == 0) {
                voicePackAdapter.setListAll(list);
            } else {
                voicePackAdapter.onLoadMoreData(list);
            }
            // A full page of 30 allows another load. A page of 12 stops load-more until a refresh,
            // or a resume that finds the list empty.
            isCanLoadMore = list.size() >= PAGE_SIZE;
            binding.refreshLayout.finishRefresh();
            dismissLoading();
        });
        //登录成功后关闭对话框
        loginViewModel.loginSuccessData().observe(this, success -> {
            if (loginDialog != null) {
                loginDialog.dismiss();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches only when nothing is loaded, so returning to a filled list keeps its rows.
        if (voicePackAdapter.getmTList().isEmpty()) {
            isCanLoadMore = true;
            pageNum = 1;
            showLoading();
            homeViewModel.getSounds(type, pageNum, PAGE_SIZE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getMediaPlayerUtils().stop();
        // Guards the index, because a refresh may have emptied the list and left playIndex beyond
        // its size.
        if (voicePackAdapter != null && voicePackAdapter.getmTList().size() > playIndex) {
            voicePackAdapter.setPlayIndex(playIndex, false);
        }
    }

    /**
     * 下载
     */
    public final void downloadVoice(final int position, final int type) {

        // The type parameter shadows the category field and picks the action. 0 plays the file. 2
        // calls jumpToShare(0) from the WeChat button, and 3 calls jumpToShare(1) from the QQ
        // button.
        String url = voicePackAdapter.getmTList().get(position).getUrl();
        // The local path is the URL with the prefix swapped for the app files directory, so prefix
        // + x/a.mp3 becomes <files dir>/x/a.mp3. A URL without the prefix is left unchanged.
        filePath = url.replace(SOUNDS_URL_PREFIX, PathUtils.getExternalAppFilesPath() + "/");
        if (FileUtils.isFileExists(url.replace(SOUNDS_URL_PREFIX, PathUtils.getExternalAppFilesPath() + "/")) || type == 1) {
            //文件已存在。直接调用方法播放
            if (type == 0) {
                play(position);
            } else if (type == 2) {
                jumpToShare(0);
            } else if (type == 3) {
                jumpToShare(1);
            }
        } else {
            VoicePackBean voicePackBean = voicePackAdapter.getmTList().get(position);
            //下载文件
            String tempFilePath = FileUtil.INSTANCE.createTempAudioFile(TimeUtils.getNowMills() + ".mp3");

            // The file is downloaded under a temporary name made from the current time and moved
            // to the local path only when complete. The existence check above therefore never sees
            // a partial file.
            RequestCall requestCall = OkHttpUtils.get().url(voicePackBean.getUrl()).build();
            String dirName = FileUtils.getDirName(tempFilePath);
            String fileName = FileUtils.getFileName(tempFilePath);

            requestCall.execute(new FileCallBack(dirName, fileName) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //删除临时文件
                    FileUtils.delete(tempFilePath);
                    ToastUtils.showToast("下载失败");
                }

                @Override
                public void onResponse(File response, int id) {
                    //下载成功,将文件从临时目录移动到下载目录
                    boolean moveSuccess = FileUtils.move(response, FileUtils.getFileByPath(url.replace(SOUNDS_URL_PREFIX, PathUtils.getExternalAppFilesPath() + "/")));
                    // When the move fails, nothing is played or shared and no message is shown.
                    if (moveSuccess) {
                        // This row's file, though another row may have been tapped meanwhile.
                        filePath = url.replace(SOUNDS_URL_PREFIX, PathUtils.getExternalAppFilesPath() + "/");
                        if (type == 0) {
                            play(position);
                        } else if (type == 2) {
                            jumpToShare(0);
                        } else if (type == 3) {
                            jumpToShare(1);
                        }
                    }
                }
            });
        }
    }

    /**
     * 点击收藏
     */
    private void collection(int position, boolean isCollect) {
        // Stamps the row with the current time and redraws it before the server request.
        // Math.toIntExact throws ArithmeticException if the id is outside the int range.
        VoicePackBean voicePackBean = voicePackAdapter.getmTList().get(position);
        voicePackBean.setCollectionTime(TimeUtils.getNowMills());
        voicePackAdapter.notifyItemChanged(position);
        homeViewModel.collectSound(Math.toIntExact(voicePackBean.getId()), isCollect);
    }

    /**
     * 播放
     */
    public final void play(int index) {

        String localPath = voicePackAdapter.getmTList().get(index).getUrl().replace(SOUNDS_URL_PREFIX, PathUtils.getExternalAppFilesPath() + "/");
        // A second tap on the row that is playing stops it. Any other tap stops current playback,
        // moves playIndex and prepares the new file, which onPrepared then starts.
        if (index == playIndex && getMediaPlayerUtils().isPlaying()) {
            getMediaPlayerUtils().stop();
            voicePackAdapter.setPlayIndex(playIndex, false);
        } else {
            if (getMediaPlayerUtils().isPlaying()) {
                getMediaPlayerUtils().stop();
                voicePackAdapter.setPlayIndex(playIndex, false);
            }
            playIndex = index;
            // Plays from the local path, so callers must make sure the file is already on disk.
            getMediaPlayerUtils().prePlayer(MyApplication.getTopActivity(), localPath);
        }
    }
}
