/*
 * Lists the user's changed-voice recordings in a paged RecyclerView and lets each row be played,
 * renamed, deleted or shared. MyVoiceViewModel delivers list pages and the results of rename and
 * delete through LiveData. Those results are applied to the adapter's list in place, using the row
 * recorded in curChangeVoiceBean. Before play or share, a row's audio is downloaded once to a
 * local path derived from its URL, and the MediaPlayerUtils listener marks which row is playing.
 * The list reloads from page 1 when it is empty on resume, or, while
 * MyApplication.isAddChangeVoice is set, when the page becomes visible or notifyResume is called;
 * the flag is cleared once a page arrives.
 */
package com.telvitor.cn.page.myvoice;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.adapter.MyVoiceAdapter;
import com.telvitor.cn.base.BaseChangeVoiceFragment;
import com.telvitor.cn.databinding.FragmentChangedVoiceBinding;
import com.telvitor.cn.entity.ChangeVoiceBean;
import com.telvitor.cn.page.myvoice.viewmodel.MyVoiceViewModel;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.FileUtil;
import com.telvitor.cn.utils.IntentUtil;
import com.telvitor.cn.utils.LogUtil;
import com.telvitor.cn.utils.MediaPlayerUtils;
import com.telvitor.cn.utils.ToastUtils;
import com.telvitor.cn.view.CommonAlertDialog;
import com.telvitor.cn.view.RenameDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * changedVoice
 */
public class ChangedVoiceFragment extends BaseChangeVoiceFragment<FragmentChangedVoiceBinding> {

    private MyVoiceAdapter myVoiceAdapter;
    private MyVoiceViewModel myVoiceViewModel;
    private RenameDialog renameDialog;
    /**
     * The row last confirmed for rename or delete; the result observers act on it when the server
     * answers.
     */
    private ChangeVoiceBean curChangeVoiceBean;
    /**
     * The name sent with the last rename, copied into the row only when the server reports
     * success.
     */
    private String modifyName;
    /**
     * Page 1 replaces the list, and a refresh asks for page 1 again. Any other value appends.
     */
    private int pageNum = 1;
    /**
     * Also the full-page size: a reply with fewer rows than this means there are no more pages.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Cleared while a next-page request is out and when a page returns fewer than PAGE_SIZE items,
     * which stops further scroll loading until a full page comes back.
     */
    private boolean isCanLoadMore = true;
    /**
     * Adapter position last handed to the player. It starts at 0, and the listener callbacks use
     * it to set or clear the playing mark.
     */
    private int playIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_changed_voice;
    }


    @Override
    protected void initView() {
        // Order matters: the observers and the player listener both use the adapter that
        // initRecycleView creates.
        myVoiceViewModel = new ViewModelProvider(this).get(MyVoiceViewModel.class);
        initRecycleView();
        initObservers();
        initMPListener();
    }


    /**
     * Nothing is requested while logged out: the loading closes and the empty view shows.
     */
    private void initData() {
        // The null check covers calls made before initView has created the ViewModel.
        if (myVoiceViewModel != null) {
            if (AccountUtil.isLogin()) {
                myVoiceViewModel.getMyChangedVoiceData(pageNum, PAGE_SIZE);
            } else {
                dismissLoading();
                binding.llNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initObservers() {
        // The row is removed by object identity with curChangeVoiceBean, and the empty view
        // appears when the last row goes.
        myVoiceViewModel.getRemoveFlag().observe(this, (isSuccess) -> {
            if (isSuccess) {
                myVoiceAdapter.getmTList().remove(curChangeVoiceBean);
                myVoiceAdapter.notifyDataSetChanged();
                if (myVoiceAdapter.getmTList().size() == 0)
                    binding.llNoData.setVisibility(View.VISIBLE);
            }
        });

        myVoiceViewModel.getModifyNameFlag().observe(this, (isSuccess) -> {
            if (isSuccess) {
                // The new name is applied locally and the list is not fetched again.
                curChangeVoiceBean.setSoundName(modifyName);
                myVoiceAdapter.notifyDataSetChanged();
                renameDialog.dismiss();
            }
        });

        // For example, page 1 with 20 rows replaces the list and keeps isCanLoadMore true. Page 2
        // with 7 rows is appended and sets it false, so scrolling stops asking for more.
        myVoiceViewModel.getMyChangedVoice().observe(this, list -> {
            dismissLoading();
            if (pageNum == 1) {
                if (myVoiceAdapter != null)
                    myVoiceAdapter.setListAll(list);
            } else {
                myVoiceAdapter.onLoadMoreData(list);
            }
            if (list.size() < PAGE_SIZE) {
                isCanLoadMore = false;
            } else {
                isCanLoadMore = true;
            }
            // The empty view is hidden when rows come, and shown when a reload finds none.
            if (list.size() > 0)
                binding.llNoData.setVisibility(View.GONE);
            else if (myVoiceAdapter.getmTList().isEmpty())
                binding.llNoData.setVisibility(View.VISIBLE);
            // Clearing the flag keeps later visibility changes and notifyResume calls from wiping
            // and reloading the list.
            MyApplication.isAddChangeVoice = false;
        });
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvMyVoice.setLayoutManager(layoutManager);


        myVoiceAdapter = new MyVoiceAdapter(getContext());
        myVoiceAdapter.setOnItemClick(new MyVoiceAdapter.OnItemClick() {
            @Override
            public void onPlayClick(ChangeVoiceBean entity, int position) {
                // The second argument selects the action in downloadVoice: 0 plays, 1 shares, and
                // 2 and 3 are the two share targets below.
                downloadVoice(position, 0);
            }

            @Override
            public void onEditClick(ChangeVoiceBean entity, int position) {
                renameDialog = new RenameDialog(requireContext());
                renameDialog.setOnClick((name) -> {
                    // The row and the new name are recorded when the user confirms, so the
                    // modifyNameFlag observer knows what to update.
                    curChangeVoiceBean = entity;
                    myVoiceViewModel.modifyName(entity.getId(), name);
                    modifyName = name;
                });
                renameDialog.show();
            }

            @Override
            public void onShareClick(ChangeVoiceBean entity, int position) {
                downloadVoice(position, 1);
            }


            @Override
            public void onDeleteClick(ChangeVoiceBean entity, int position) {
                // Deletion is requested only from the dialog's confirm callback; the row leaves
                // the list when getRemoveFlag reports success.
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog(requireContext(), "删除", "确定删除吗?");
                commonAlertDialog.setOnClick(() -> {
                    curChangeVoiceBean = entity;
                    myVoiceViewModel.removeSound(entity.getId());
                    commonAlertDialog.dismiss();
                });
                commonAlertDialog.show();

            }

            @Override
            public void onShareWechat(ChangeVoiceBean entity, int position) {
                downloadVoice(position, 2);
            }

            @Override
            public void onShareQQ(ChangeVoiceBean entity, int position) {
                downloadVoice(position, 3);
            }

        });
        binding.rvMyVoice.setAdapter(myVoiceAdapter);
        binding.rvMyVoice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // For example, with 20 rows loaded, the last visible position 19 equals 20 - 1, so
                // page 2 is requested. The flag is cleared first so that further idle events do
                // not request the same page twice; the next reply sets it again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //可通过layoutmanager获取最后条目的索引
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastPosition = -1;
                    if (layoutManager instanceof LinearLayoutManager)
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    //判断是否滑到底部
                    if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1 && isCanLoadMore) {
                        isCanLoadMore = false;
                        pageNum++;
                        myVoiceViewModel.getMyChangedVoiceData(pageNum, PAGE_SIZE);
                    }
                }

            }
        });
    }

    @Override
    protected void initMPListener() {
        // Playback starts only in onPrepared, which also marks playIndex as playing; completion
        // and errors clear that mark.
        getMediaPlayerUtils().setMeidaListener(new MediaPlayerUtils.MediaListener() {
            @Override
            public void onPrepared() {
                getMediaPlayerUtils().start();
                myVoiceAdapter.setPlayIndex(playIndex, true);

            }

            @Override
            public void onCompletion() {
                myVoiceAdapter.setPlayIndex(playIndex, false);
            }

            @Override
            public void onError(int what, int extra) {
                myVoiceAdapter.setPlayIndex(playIndex, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-empty list is kept on resume. Only an empty one resets paging and loads page 1
        // again.
        if (myVoiceAdapter.getmTList().size() == 0) {
            isCanLoadMore = true;
            pageNum = 1;
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.LogShow("setUserVisibleHint" + isVisibleToUser);
        // When the page becomes visible and the flag is set, the list is emptied and page 1 is
        // loaded. Otherwise playback stops, and the size check keeps playIndex inside the list
        // before its mark is cleared.
        if (isVisibleToUser && MyApplication.isAddChangeVoice) {
            // pageNum is reset even if the adapter does not exist yet, so the first load later
            // starts at page 1.
            pageNum = 1;
            if (myVoiceAdapter == null)
                return;
            myVoiceAdapter.setListAll(new ArrayList<>());
            showLoading();
            initData();

        } else {
            getMediaPlayerUtils().stop();

            if (myVoiceAdapter != null && myVoiceAdapter.getmTList().size() > playIndex)
                myVoiceAdapter.setPlayIndex(playIndex, false);
        }
    }

    /**
     * 调用此方法实现正常view页面下的刷新
     */
    public void notifyResume() {
        // Does the same refresh as setUserVisibleHint for a page that stays visible, but without
        // clearing the playing mark.
        if (MyApplication.isAddChangeVoice) {
            pageNum = 1;
            if (myVoiceAdapter == null)
                return;
            myVoiceAdapter.setListAll(new ArrayList<>());
            showLoading();
            initData();
        } else {
            getMediaPlayerUtils().stop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.LogShow("hidden" + hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared player so playback does not continue after the page is destroyed.
        getMediaPlayerUtils().stop();
    }


    /**
     * type selects the action: 0 plays, 1 shares the file, and 2 and 3 call jumpToShare with 0
     * and 1. Files are cached at a path derived from the URL, so only the first use downloads.
     */
    public final void downloadVoice(final int position, final int type) {
        String url = myVoiceAdapter.getmTList().get(position).getUrl();
        // filePath, which share reads, is set to the cache path before the existence check, so an
        // action that finds the file cached uses that path directly.
        filePath = FileUtil.getLocalFilePathByUrl(url);
        if (!FileUtils.isFileExists(filePath)) {
            ChangeVoiceBean history = myVoiceAdapter.getmTList().get(position);
            // The download goes to a temp file named with the current milliseconds and is moved to
            // the cache path only when complete, so an error leaves no partial file where the
            // existence check looks.
            String tempFilePath = FileUtil.INSTANCE.createTempAudioFile(TimeUtils.getNowMills() + ".mp3");
            OkHttpUtils.get()
                    .url(history.getUrl())
                    .build()
                    .execute(new FileCallBack(FileUtils.getDirName(tempFilePath), FileUtils.getFileName(tempFilePath)) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            FileUtils.delete(tempFilePath);
                            ToastUtils.showToast("下载失败");
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            File lastFile = FileUtils.getFileByPath(FileUtil.getLocalFilePathByUrl(url));
                            // The chosen action runs only if the move succeeds. A failed move
                            // shows no message.
                            if (FileUtils.move(response, lastFile)) {
                                // This row's file, though another row may have been tapped meanwhile.
                                filePath = lastFile.getAbsolutePath();
                                if (type == 0)
                                    play(position);
                                else if (type == 1)
                                    share(position);
                                else if (type == 2)
                                    jumpToShare(0);
                                else if (type == 3)
                                    jumpToShare(1);
                            }
                        }
                    });

        } else {
            if (type == 0)
                play(position);
            else if (type == 1)
                share(position);
            else if (type == 2) {
                jumpToShare(0);
            } else if (type == 3)
                jumpToShare(1);

        }
    }

    private void share(int position) {
        IntentUtil.shareFile(requireContext(), filePath);
    }

    public final void play(int position) {
        // Plays from the cache path for the row's URL, so it relies on downloadVoice having placed
        // the file there.
        String url = myVoiceAdapter.getmTList().get(position).getUrl();
        String localFilePath = FileUtil.getLocalFilePathByUrl(url);

        // Tapping the row that is playing stops it. If the same row is not playing, the code falls
        // through and plays it again.
        if (position == playIndex) {
            if (getMediaPlayerUtils().isPlaying()) {
                getMediaPlayerUtils().stop();
                myVoiceAdapter.setPlayIndex(playIndex, false);
                return;
            }
        }
        // Switching rows, for example from 3 to 5, stops row 3 and clears its mark, then prepares
        // row 5; onPrepared then marks row 5 as playing.
        if (getMediaPlayerUtils().isPlaying()) {
            getMediaPlayerUtils().stop();
            myVoiceAdapter.setPlayIndex(playIndex, false);
        }

        playIndex = position;
        getMediaPlayerUtils().prePlayer(MyApplication.getTopActivity(), localFilePath);


    }


}
