/*
 * Lets the user pick one music file from the device media store, preview it, and hand its path
 * back through OnClick. Rows are read from the media store in pages of pageSize. The first page
 * replaces the adapter's list, and each later page is appended when the list is scrolled to its
 * end. Tapping a row records its position and path and prepares the player. The player listener
 * then starts playback and marks or unmarks that row, and confirm passes the recorded path on.
 * Dismissing stops playback.
 */
package com.telvitor.cn.view;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.adapter.LocalAudioNewAdapter;
import com.telvitor.cn.adapter.SpacingItemDecoration;
import com.telvitor.cn.entity.LocalAudio;
import com.telvitor.cn.fmod.FmodSound;
import com.telvitor.cn.utils.HandlerUtils;
import com.telvitor.cn.utils.MediaPlayerUtils;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地音频选择
 */
public class LocalAudioDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    private ImageView imgCancel;
    private LinearLayout llChangeVoice;
    private RecyclerView rvAudio;
    private LinearLayout llLoading;
    private LinearLayout llNoData;

    /**
     * pageNum is 0 for the first page and counts the pages added after it. isCanLoadMore stays
     * true until a query reads fewer than pageSize cursor rows.
     */
    private int pageNum;
    private int pageSize = 100;
    private LocalAudioNewAdapter adapter;
    private boolean isCanLoadMore = true;



    public LocalAudioDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
        onClick();
    }

    private void initView() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Adds a y offset of -65 dp to the vertically centred window, which lifts the dialog above
        // centre.
        lp.y = SystemUtils.dp2px(mContext, -65);

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mContentView = mInflater.inflate(R.layout.dialog_local_audio, null, false);
        imgCancel = mContentView.findViewById(R.id.iv_close);
        llChangeVoice = mContentView.findViewById(R.id.ll_change_voice);
        rvAudio = mContentView.findViewById(R.id.rv_audio);
        llLoading = mContentView.findViewById(R.id.ll_loading);
        llNoData = mContentView.findViewById(R.id.ll_no_data);

        getWindow().setBackgroundDrawableResource(R.color.transparent);

        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParam);
        setCanceledOnTouchOutside(false);
        // Back presses and outside taps do not close the dialog, so only the close icon or a
        // confirm with a chosen file dismisses it.
        setCancelable(false);

        // The adapter must exist before initData, because queryAudio fills it and toggles the
        // loading and empty views.
        adapter = new LocalAudioNewAdapter(mContext);

        initData();

        setRecyclerView();

        initMPListener();

    }

    private void initData() {
        // Loads the first page from offset 0, which leaves pageNum at 0, so queryAudio takes its
        // first-page branch.
        HandlerUtils.postUiMessage(() -> queryAudio(0, pageSize));
    }

    private void setRecyclerView(){
        // 设置布局管理器
        rvAudio.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置适配器
        rvAudio.setAdapter(adapter);
        //设置 item 间隙
        rvAudio.addItemDecoration(new SpacingItemDecoration(0,3));

        //音频点击事件
        adapter.setOnItemClick((entity, position) -> {
            // Only the last tapped row is remembered. selectPos and path are overwritten before
            // the player reports prepared, completed or failed for that row.
            selectPos = position;
            getMediaPlayerUtils().prePlayer(mContext, entity.getPath());
            path = entity.getPath();
        });

        //加载更多
        rvAudio.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滑动停止
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisiblePosition = -1;
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    // With an empty list both sides equal -1. The first query then read no rows
                    // and already cleared isCanLoadMore, so no page is requested.
                    if (lastVisiblePosition == recyclerView.getLayoutManager().getItemCount() - 1) { // 最后一项可见
                        // 加载更多
                        if (isCanLoadMore) {
                            pageNum++;
                          // With pageSize 100, the first load-more raises pageNum to 1 and reads
                          // from offset 100, the next from offset 200, and so on.
                          queryAudio(pageNum * pageSize, pageSize);
                        }
                    }
                }
            }
        });
    }

    /**
     * read local audio from media library
     */
    private List<LocalAudio> queryAudio(int offset, int limitSize) {
        //需要查找的数据库字段
        final String[] mMediaColumns = new String[]{
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA
        };
        List<LocalAudio> list = new ArrayList<>();
        // i counts cursor rows read, including rows the support check drops. Paging and the
        // end-of-data test therefore follow cursor positions, not list size.
        int i = 0;
        ContentResolver resolver = MyApplication.getTopActivity().getContentResolver();

        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                mMediaColumns,
                MediaStore.Audio.Media.IS_MUSIC + "!= 0",
                null,
                null);
        if (cursor != null) {
            // An offset past the last row makes moveToPosition fail, so nothing is read and i
            // stays 0.
            if (cursor.moveToPosition(offset)) {
                do {
                    LocalAudio localAudio = new LocalAudio();
                    String name = cursor.getString(cursor.getColumnIndex(mMediaColumns[0]));
                    String path = cursor.getString(cursor.getColumnIndex(mMediaColumns[2]));
                    String duration = cursor.getString(cursor.getColumnIndex(mMediaColumns[1]));
                    localAudio.setTitle(name);
                    localAudio.setPath(path);
                    localAudio.setDuration(duration);
                    // Only files FmodSound accepts for this path and duration reach the list.
                    if (FmodSound.isFileSupport(path, duration)) {
                        list.add(localAudio);
                    }
                    i++;
                } while (cursor.moveToNext() && i < limitSize);
            }
            cursor.close();
        }
        // If the last page had 37 rows left, i is 37, which is below 100, so scrolling stops
        // requesting pages.
        if (i < limitSize) {
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }
        // Later pages are appended. The first page replaces the list and shows the empty view only
        // when no cursor row was read at all.
        if (pageNum > 0){//加载更多方法
            adapter.onLoadMoreData(list);
        }else{//首次进入页面
            if (i==0) {
                llNoData.setVisibility(View.VISIBLE);
            }else{
                llNoData.setVisibility(View.GONE);
            }
            adapter.setListAll(list);
        }
        llLoading.setVisibility(View.GONE);
        //重新刷新当前列表
        adapter.notifyDataSetChanged();
        return list;
    }

    private MediaPlayerUtils mediaPlayerUtils;

    private String path;

    public final MediaPlayerUtils getMediaPlayerUtils() {
        // Created lazily, so the click handler, the listener setup and dismiss all share one
        // player.
        if (mediaPlayerUtils == null) mediaPlayerUtils = new MediaPlayerUtils();
        return mediaPlayerUtils;
    }

    private int selectPos;

    private void initMPListener() {
        getMediaPlayerUtils().setMeidaListener(new MediaPlayerUtils.MediaListener() {
            // Plays as soon as the player is ready, then highlights the row stored in selectPos.
            public void onPrepared() {
                getMediaPlayerUtils().start();
                adapter.setSelectIndex(selectPos, true);
            }

            public void onCompletion() {
                adapter.setSelectIndex(selectPos, false);
            }

            public void onError(int what, int extra) {
                adapter.setSelectIndex(selectPos, false);
            }
        });
    }

    private void onClick(){
        imgCancel.setOnClickListener((v) -> {
            dismiss();
        });

        llChangeVoice.setOnClickListener( (v) ->{
            // With no OnClick set, tapping confirm does nothing. Without a chosen path it shows a
            // toast and leaves the dialog open.
            if (onClick != null) {
                if (!TextUtils.isEmpty(path)){
                    onClick.onConfirm(path);
                    dismiss();
                }else{
                    ToastUtils.showToast("请选择音频");
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops preview playback so audio does not keep playing after the dialog closes.
        getMediaPlayerUtils().stop();
    }

    public interface OnClick{
        void onConfirm(String audioPath);//音频路径
    }

    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

}
