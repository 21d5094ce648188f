/*
 * initLoadMore requests the top 100 entries from AnswerRepository, chooses the cumulative or
 * continuity list and own-rank record through isCumulativeRank, fills the user's row through
 * setMyRankView and passes the wrapped items to onLoadSuccess. Paging is switched off, so one
 * response fills the whole list, and initAdapter just repeats the same request. dataSource keeps
 * the last successful list for getDataSource and getListSize. setMyRankView writes into the views
 * that initViews looks up, so it depends on initViews having run first.
 */
package com.bramefen.newView;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch.base.net.BaseCallback;
import com.ch.base.net.ApiStatus;
import com.ch.base.utils.log.LogUtil;
import com.example.RecyclerviewDefault;
import com.bramefen.game.answer.AnswerRepository;
import com.bramefen.game.answer.info.AnswerRankInfo;
import com.bramefen.game.answer.info.RankDto;
import com.bramefen.game.answer.info.RankInfo;
import com.bramefen.login.entity.LoginInfo;
import com.bramefen.login.user.LoginManager;
import com.bramefen.view.appList.ReqFinishListener;
import com.lee.orange.record.books.R;
import com.minovio.adapter.SpanAwareAdapter;
import com.minovio.adapter.SpanItem;
import com.minovio.config.AdapterConfig;

import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;
import java.util.List;

import lch.com.imageloader.glide.GlideConfig;
import lch.com.imageloader.glide.ProgressGlideLoader;

/**
 * Ranking list with the top entries plus the signed-in user's own rank row. It shows the
 * cumulative ranking unless a subclass overrides isCumulativeRank.
 */
public class AnswerRankTotalRecyclerView extends RecyclerviewDefault {
    AnswerRankAdapter rankAdapter;
    ReqFinishListener reqFinishListener;
    /**
     * Last list handed to onLoadSuccess; it stays null until the first successful load, and
     * getListSize reports that as 0.
     */
    List<SpanItem> dataSource;

    /**
     * Views of the signed-in user's own rank row, looked up by id in initViews and written by
     * setMyRankView.
     */
    TextView rankTv;
    TextView nameTv;
    ImageView userHeadImg;
    TextView sourceTv;

    public AnswerRankTotalRecyclerView(Context context) {
        super(context);
    }

    public AnswerRankTotalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        super.initViews();
        rankTv = findViewById(R.id.rank_tv);
        userHeadImg = findViewById(R.id.user_head);
        nameTv = findViewById(R.id.name_tv);
        sourceTv = findViewById(R.id.source_tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rank_recyclerview_custom;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public AdapterConfig.Builder getLoadConfig() {
        // Paging is off, so the adapter does not ask for further pages after the single request
        // with a limit of 100.
        return super.getLoadConfig().setPagingEnabled(false);
    }

    @Override
    protected SpanAwareAdapter getAdapter() {
        rankAdapter = new AnswerRankAdapter();
        return rankAdapter;
    }


    /***
     * 加载前100名的排行数据
     */
    @Override
    public void initLoadMore() {
        AnswerRepository.getInstance().getRank(100, new BaseCallback() {
            @Override
            public void onData(Object o) {
                if(o!=null){
                    // The callback delivers an untyped Object; AnswerRankInfo carries both ranking
                    // variants, so the same request serves this class and its continuity subclass.
                    AnswerRankInfo info= (AnswerRankInfo) o;
                    List<RankInfo> list;

                    // The list and the own-rank record are taken from the same variant, so the
                    // user's row always matches the list shown below it.
                    if(isCumulativeRank()){
                        list=info.cumulativeRankList;
                        setMyRankView(info.cumulativeRank);
                    }else{
                        list=info.continuityRankList;
                        setMyRankView(info.continuityRank);
                    }

                    // The list is stored before onLoadSuccess so getDataSource and getListSize
                    // describe what is displayed; scrollToTop then returns to the first entry
                    // after a reload.
                    dataSource=convertToItems(list);
                    onLoadSuccess(dataSource);
                    scrollToTop();
                }else{
                    // A null payload is reported as a failed load, the same as a call to
                    // onFailure.
                    onLoadFailed("");
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                // Any status reported through onFailure is treated as a failed load, and the status
                // is logged.
                onLoadFailed("");
                LogUtil.error("status:" + status.toString());
            }
        });
    }

    /**
     *
     * @return true 代表为累计答题排行 false 代表为连续答题排行
     */
    public boolean isCumulativeRank(){
        return true;
    }

    /**
     * Name and avatar are filled only when a user is logged in and user info exists; rank and
     * score are written in every case, so dto must not be null.
     */
    public void setMyRankView(RankDto dto) {
        if (LoginManager.getInstance().isLoggedIn()) {
            LoginInfo userInfo = LoginManager.getInstance().getUserInfo();
            if (userInfo != null) {
                nameTv.setText(userInfo.nickName);
                GlideConfig config = new GlideConfig.Builder()
                        .setCircle(true)
                        .setPlaceholder(R.drawable.my_pic_tx_wdl).build();
                // Without a portrait address no image load starts and the view keeps its current
                // image; with one, the loader draws it as a circle and shows the placeholder until
                // it arrives.
                if (!TextUtils.isEmpty(userInfo.portrai))
                    ProgressGlideLoader.load(userHeadImg, (Object) userInfo.portrai, config);
            }
        }

        // Display is capped: a rank of 1000 or more shows as 999+, while 999 is shown as 999.
        if (dto.rank >= 1000) {
            rankTv.setText("999+");
        } else {
            rankTv.setText(dto.rank + "");
        }
        sourceTv.setText(dto.score + "题");
    }

    /**
     * Reloads by sending the same ranking request again; no other adapter setup happens here.
     */
    public void initAdapter() {
        initLoadMore();
    }

    public List<SpanItem> getDataSource() {
        return dataSource;
    }

    /**
     * Returns 0 before any successful load, while dataSource is still null.
     */
    public int getListSize() {
        return dataSource != null ? dataSource.size() : 0;
    }

    /***
     * 将排行数据转换为列表项
     *
     * @param list
     * @return
     */
    public List<SpanItem> convertToItems(List<RankInfo> list) {
        // A null list yields an empty list rather than null, so onLoadSuccess always receives a
        // list.
        List<SpanItem> spanItems = new ArrayList<>();
        if (null != list) {
            for (RankInfo info : list) {
                // Each RankInfo is wrapped unchanged and in the order received, so the displayed
                // order is the order of the response.
                SpanItem item = new SpanItem<>(info);
                spanItems.add(item);
            }
        }
        return spanItems;
    }

    @Override
    protected int getEmptyResId() {
        return R.layout.record_list_empty_view;
    }

    @Override
    public PtrUIHandler getPtrUIHandler() {
        // Pull-to-refresh header that draws the fixed text in color1 on white, with 30 px of top
        // padding.
        final StoreHouseHeader header = new StoreHouseHeader(context);
        header.setTextColor(getResources().getColor(R.color.color1));
        header.setBackgroundColor(Color.WHITE);
        header.setPadding(0, 30, 0, 0);
        header.initWithString("Orange");
        return header;
    }
}
