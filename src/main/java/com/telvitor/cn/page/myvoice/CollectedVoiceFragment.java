/*
 * Lists the signed-in user's collected voice packs page by page and lets each row be played,
 * shared, renamed or removed from the collection. MyVoiceViewModel supplies pages, and
 * initObservers either replaces or extends CollectedVoiceAdapter's list with each one, while a
 * scroll listener asks for the next page at the bottom of the list. Removal goes through
 * HomeViewModel.collectSound and keeps the row in packBean so the collect-flag observer can drop
 * it on success. Play and share first make sure the audio is in a local cache through
 * downloadVoice. The playIndex field is shared by play and the media listener, which keeps the
 * playing row's indicator in step.
 */
package com.telvitor.cn.page.myvoice;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.adapter.CollectedVoiceAdapter;
import com.telvitor.cn.base.BaseChangeVoiceFragment;
import com.telvitor.cn.databinding.FragmentCollectedVoiceBinding;
import com.telvitor.cn.entity.VoicePackBean;
import com.telvitor.cn.page.home.fragment.HomeListFragment;
import com.telvitor.cn.page.home.viewmodel.HomeViewModel;
import com.telvitor.cn.page.myvoice.viewmodel.MyVoiceViewModel;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.FileUtil;
import com.telvitor.cn.utils.IntentUtil;
import com.telvitor.cn.utils.MediaPlayerUtils;
import com.telvitor.cn.utils.ToastUtils;
import com.telvitor.cn.view.CommonAlertDialog;
import com.telvitor.cn.view.RenameDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class CollectedVoiceFragment extends BaseChangeVoiceFragment<FragmentCollectedVoiceBinding> {
    private MyVoiceViewModel myVoiceViewModel;
    private HomeViewModel homeViewModel;
    /**
     * This is a 1-based page number that is reset to 1 before any full reload, so the observer
     * replaces the list instead of appending to it.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 20;
    private CollectedVoiceAdapter collectedVoiceAdapter;
    /**
     * Cleared while a next-page request is out and when a page returns fewer than PAGE_SIZE items,
     * so reaching the end of the list stops requesting more pages.
     */
    private boolean isCanLoadMore = true;





    @Override
    protected void initView() {
        // Both view models are scoped to this fragment, so their LiveData lasts as long as the
        // fragment does.
        myVoiceViewModel = new ViewModelProvider(this).get(MyVoiceViewModel.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // initRecycleView runs first because the observer and media callbacks write to
        // collectedVoiceAdapter.
        initRecycleView();
        initObservers();
        initMPListener();
    }

    /**
     * Requests the current page only for a logged-in user; otherwise nothing loads, the loading
     * closes and the empty view shows.
     */
    private void initData() {
        if (myVoiceViewModel != null) {
            if (AccountUtil.isLogin()) {
                myVoiceViewModel.getMyCollectedVoiceData(pageNum, PAGE_SIZE);
            } else {
                dismissLoading();
                binding.llNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initObservers() {
        // Each delivered list is one page of up to PAGE_SIZE items, and pageNum decides whether it
        // replaces or extends the adapter's list.
        myVoiceViewModel.getMyCollectedVoice().observe(this, voicePackBeans -> {
            dismissLoading();
            // Page 1 replaces the list and every other value appends.
            if (pageNum == 1) {
                collectedVoiceAdapter.setListAll(voicePackBeans);
            } else {
                collectedVoiceAdapter.onLoadMoreData(voicePackBeans);
            }
            // For example, a first page of 20 items keeps loading enabled, and a next page of 7
            // items appends to make 27 rows and stops further requests.
            if (voicePackBeans.size() < PAGE_SIZE) {
                isCanLoadMore = false;
            } else {
                isCanLoadMore = true;
            }
            // The empty-state view is hidden when rows come, and shown when a reload finds none.
            if (voicePackBeans.size() > 0) {
                binding.llNoData.setVisibility(View.GONE);
            } else if (collectedVoiceAdapter.getmTList().isEmpty()) {
                binding.llNoData.setVisibility(View.VISIBLE);
            }

            // The refresh flag is cleared after any result, so setUserVisibleHint and notifyResume
            // do not reload again until it is set anew.
            MyApplication.isCollectVoice = false;
        });

        // This fires after a delete confirmed in onDeleteClick, and List.remove matches packBean,
        // the row sent to collectSound, by equals.
        homeViewModel.getCollectFlag().observe(this, isSuccess -> {
            if (isSuccess) {
                collectedVoiceAdapter.getmTList().remove(packBean);
                collectedVoiceAdapter.notifyDataSetChanged();
                if (collectedVoiceAdapter.getmTList().size() == 0) {
                    binding.llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Holds the last row whose un-collect request was sent, for the collect-flag observer to
     * remove.
     */
    private VoicePackBean packBean;


    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.rvMyVoice.setLayoutManager(linearLayoutManager);
        collectedVoiceAdapter = new CollectedVoiceAdapter(getContext());
        collectedVoiceAdapter.setOnItemClick(new CollectedVoiceAdapter.OnItemClick() {
            @Override
            public void onPlayClick(VoicePackBean packBean, int pos) {


                // Action code 0 means play; 1 shares filePath, and 2 and 3 call jumpToShare with 0
                // and 1.
                downloadVoice(pos, 0);


            }

            @Override
            public void onEditClick(VoicePackBean packBean, int pos) {

                // Renaming only sets the title on the in-memory bean and redraws that row, and no
                // request is sent from here.
                RenameDialog renameDialog = new RenameDialog(requireContext());
                renameDialog.setOnClick(title -> {
                    packBean.setTitle(title);
                    collectedVoiceAdapter.notifyItemChanged(pos);
                    renameDialog.dismiss();
                });
                renameDialog.show();
            }

            @Override
            public void onShareClick(VoicePackBean packBean, int pos) {
                downloadVoice(pos, 1);
            }

            @Override
            public void onDeleteClick(VoicePackBean packBean, int position) {
                CommonAlertDialog alertDialog = new CommonAlertDialog(requireContext(), "删除", "确定删除吗?");
                alertDialog.setOnClick(new CommonAlertDialog.OnClick() {
                    @Override
                    public void onConfirm() {

                        CollectedVoiceFragment.this.packBean = packBean;
                        // Passing false un-collects the sound, and Math.toIntExact throws
                        // ArithmeticException if the id does not fit in an int.
                        homeViewModel.collectSound(Math.toIntExact(packBean.getId()), false);
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }

            @Override
            public void onShareWechat(VoicePackBean packBean, int position) {
                downloadVoice(position, 2);
            }

            @Override
            public void onShareQQ(VoicePackBean packBean, int position) {
                downloadVoice(position, 3);
            }
        });
        binding.rvMyVoice.setAdapter(collectedVoiceAdapter);

        binding.rvMyVoice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is asked for only when scrolling stops and the last adapter
                // position is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int lastVisiblePosition = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    if (lastVisiblePosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        if (isCanLoadMore) {
                            // The flag is cleared before the request so that more idle events at
                            // the bottom do not ask for the same page twice, and the observer sets
                            // it again from the page size.
                            isCanLoadMore = false;
                            pageNum++;
                            myVoiceViewModel.getMyCollectedVoiceData(pageNum, PAGE_SIZE);
                        }
                    }
                }
            }
        });

    }

    /**
     * Holds the adapter position of the row last handed to the player, which the media callbacks
     * mark or unmark.
     */
    private int playIndex;

    @Override
    protected void initMPListener() {
        getMediaPlayerUtils().setMeidaListener(new MediaPlayerUtils.MediaListener() {
            @Override
            public void onPrepared() {
                // Playback starts only once preparation finishes, and only then does the row show
                // as playing.
                getMediaPlayerUtils().start();
                collectedVoiceAdapter.setPlayIndex(playIndex, true);
            }

            @Override
            public void onCompletion() {
                collectedVoiceAdapter.setPlayIndex(playIndex, false);
            }

            @Override
            public void onError(int what, int extra) {
                collectedVoiceAdapter.setPlayIndex(playIndex, false);
            }
        });
    }

    /**
     * The remote URL is mapped to a local cache path; the file is downloaded first if it isn't cached yet.
     */
    public final void downloadVoice(final int pos, final int type) {

        // type selects the action to run once the file is local: 0 plays row pos, 1 shares
        // filePath, and 2 and 3 call jumpToShare with 0 and 1.
        String url = collectedVoiceAdapter.getmTList().get(pos).getUrl();
        // For example, a URL of SOUNDS_URL_PREFIX + "a/b.mp3" maps to the external app files
        // directory + "/a/b.mp3", and filePath is set now so the cached branch can share it
        // directly.
        filePath = url.replace(HomeListFragment.SOUNDS_URL_PREFIX, PathUtils.getExternalAppFilesPath() + "/");
        boolean exists = FileUtils.isFileExists(url.replace(HomeListFragment.SOUNDS_URL_PREFIX, PathUtils.getExternalAppFilesPath() + "/"));
        if (!exists) {

            VoicePackBean bean = collectedVoiceAdapter.getmTList().get(pos);
            // The audio is written to a temp file named by the current milliseconds and moved to
            // the cache path only after a successful response, so this code never leaves a partial
            // file at the cache path.
            String tempFile = FileUtil.INSTANCE.createTempAudioFile(TimeUtils.getNowMills() + ".mp3");

            // The file is fetched from bean.getUrl, the same URL that was mapped to the cache
            // path.
            RequestCall call = OkHttpUtils.get()
                    .url(bean.getUrl())
                    .build();

            String dirName = FileUtils.getDirName(tempFile);
            String fileName = FileUtils.getFileName(tempFile);

            call.execute(new FileCallBack(dirName, fileName) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the requested action is dropped, and the user is told.
                    FileUtils.delete(tempFile);
                    ToastUtils.showToast("下载失败");
                }

                @Override
                public void onResponse(File response, int id) {


                    boolean move = FileUtils.move(response, FileUtils.getFileByPath(url.replace(HomeListFragment.SOUNDS_URL_PREFIX, PathUtils.getExternalAppFilesPath() + "/")));
                    // If the move fails, no action runs and no message is shown.
                    if (move) {
                        // This item's file, though another item may have been tapped meanwhile.
                        filePath = url.replace(HomeListFragment.SOUNDS_URL_PREFIX, PathUtils.getExternalAppFilesPath() + "/");
                        if (type == 0) {

                            play(pos);
                        } else if (type == 1) {
                            share(pos);
                        } else if (type == 2) {
                            jumpToShare(0);
                        } else if (type == 3) {
                            jumpToShare(1);
                        }
                    }
                }
            });

        } else {
            if (type == 0) {

                play(pos);
            } else if (type == 1) {
                share(pos);
            } else if (type == 2) {
                jumpToShare(0);
            } else if (type == 3) {
                jumpToShare(1);
            }
        }

    }

    private void share(int pos) {
        IntentUtil.shareFile(requireContext(), filePath);
    }

    public final void play(int pos) {
        // Playback reads only the local cache path, so the file must already be there, as
        // downloadVoice ensures.
        String url = collectedVoiceAdapter.getmTList().get(pos).getUrl();
        String filePath = url.replace(HomeListFragment.SOUNDS_URL_PREFIX, PathUtils.getExternalAppFilesPath() + "/");

        // Tapping the row that is already playing stops it, so the play button acts as a toggle.
        if (pos == playIndex && getMediaPlayerUtils().isPlaying()) {
            getMediaPlayerUtils().stop();
            collectedVoiceAdapter.setPlayIndex(playIndex, false);
            return;
        }

        // Any other playing row is stopped and unmarked before playIndex moves to pos.
        if (getMediaPlayerUtils().isPlaying()) {
            getMediaPlayerUtils().stop();
            collectedVoiceAdapter.setPlayIndex(playIndex, false);
        }
        playIndex = pos;
        // This only prepares the player, and onPrepared in initMPListener starts playback.
        getMediaPlayerUtils().prePlayer(MyApplication.getTopActivity(), filePath);
    }




    @Override
    public void onResume() {
        super.onResume();
        // 检查是否需要重新加载数据
        if (collectedVoiceAdapter.getmTList().size() == 0) {
            isCanLoadMore = true;
            pageNum = 1;
            initData(); // 重新加载数据
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collected_voice;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The list reloads only when MyApplication.isCollectVoice is set, and any other call,
        // visible or not, stops playback instead.
        if (isVisibleToUser && MyApplication.isCollectVoice) {
            // Page 1 replaces the list emptied below.
            pageNum = 1;
            // The adapter is null before initView runs, so an early call only resets pageNum.
            if (collectedVoiceAdapter == null) {
                return;
            }
            collectedVoiceAdapter.setListAll(new ArrayList<>());
            showLoading();
            initData();
        } else {
            getMediaPlayerUtils().stop();
            if (collectedVoiceAdapter != null) {
                // This keeps setPlayIndex from getting a playIndex beyond the current list, for
                // example after rows were removed.
                if (collectedVoiceAdapter.getmTList().size() > playIndex) {
                    collectedVoiceAdapter.setPlayIndex(playIndex, false);
                }
            }
        }
    }

    /**
     * This follows the same reload-or-stop rule as setUserVisibleHint and is called from
     * MyVoiceFragment.onResume, but unlike it, it leaves the row indicator as it is.
     */
    public void notifyResume() {
        if (MyApplication.isCollectVoice) {
            pageNum = 1;
            if (collectedVoiceAdapter == null) {
                return;
            }
            collectedVoiceAdapter.setListAll(new ArrayList<>());
            showLoading();
            initData();
        } else {
            getMediaPlayerUtils().stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped so the player does not keep running after the fragment is destroyed.
        getMediaPlayerUtils().stop();
    }


}
