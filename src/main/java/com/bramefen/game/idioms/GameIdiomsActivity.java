/*
 * Runs a word-crossing game on a 4x4 grid of TextViews. Each round takes a Puzzle from
 * PuzzleGenerator and finds the first entry its horizontal and vertical lists share. It writes the
 * horizontal list into one row and the vertical list into one column so they cross on that entry,
 * then blanks the crossing cell. Eight answer buttons show the shuffled answer list plus the
 * shared entry, and a tap fills the blank and is judged against blankChar. initData2 must fill the
 * row and column lists before any round is drawn.
 */
package com.bramefen.game.idioms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ch.base.net.BaseCallback;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.activityNew.FunBaseActivity;
import com.bramefen.dialog.GameIdiomsFailDialog;
import com.bramefen.newInfo.info.ActivityDetailInfo;
import com.bramefen.newInfo.info.TaskDetailInfo;
import com.bramefen.newInfo.info.TaskInfo;
import com.bramefen.newView.ad.adview.Ad330x260;
import com.bramefen.manager.StartUpManager;
import com.bramefen.tracking.AdEventSet;
import com.bramefen.tracking.AdEventSetBuilder;
import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventReporter;
import com.bramefen.utils.JsonUtils;
import com.lee.orange.record.books.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameIdiomsActivity extends FunBaseActivity {

    /**
     * Answer buttons in answer0 to answer7 order; button i shows answerList entry i, so that list
     * needs at least eight entries once the shared entry is added.
     */
    @BindViews({R.id.answer0, R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4, R.id.answer5, R.id.answer6, R.id.answer7}) List<TextView> mAnswerTvList;
    @BindView(R.id.ad_container) LinearLayout mAdContainer;
    @BindView(R.id.count_tv) TextView mCountTv;

    @BindView(R.id.tv_0_0) TextView tv00;
    @BindView(R.id.tv_0_1) TextView tv01;
    @BindView(R.id.tv_0_2) TextView tv02;
    @BindView(R.id.tv_0_3) TextView tv03;

    @BindView(R.id.tv_1_0) TextView tv10;
    @BindView(R.id.tv_1_1) TextView tv11;
    @BindView(R.id.tv_1_2) TextView tv12;
    @BindView(R.id.tv_1_3) TextView tv13;

    @BindView(R.id.tv_2_0) TextView tv20;
    @BindView(R.id.tv_2_1) TextView tv21;
    @BindView(R.id.tv_2_2) TextView tv22;
    @BindView(R.id.tv_2_3) TextView tv23;

    @BindView(R.id.tv_3_0) TextView tv30;
    @BindView(R.id.tv_3_1) TextView tv31;
    @BindView(R.id.tv_3_2) TextView tv32;
    @BindView(R.id.tv_3_3) TextView tv33;

    /**
     * Passes the TaskInfo under the extra key "info"; FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context, such as the application context, launch this activity.
     */
    public static void start(Context context, TaskInfo info) {
        Intent intent = new Intent(context, GameIdiomsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar();
        super.onCreate(savedInstanceState);
    }

    @Override protected int getLayoutId() {
        return R.layout.game_idioms_activity;
    }

    /**
     * Groups the same 16 cells twice, once by row and once by column, so every cell sits in
     * exactly one row list and one column list. loadNextPuzzle reads these lists by index, so they
     * must be filled before its first call.
     */
    @Override protected void initData2(Bundle savedInstanceState) {
        row0Views.add(tv00);
        row0Views.add(tv01);
        row0Views.add(tv02);
        row0Views.add(tv03);

        row1Views.add(tv10);
        row1Views.add(tv11);
        row1Views.add(tv12);
        row1Views.add(tv13);

        row2Views.add(tv20);
        row2Views.add(tv21);
        row2Views.add(tv22);
        row2Views.add(tv23);

        row3Views.add(tv30);
        row3Views.add(tv31);
        row3Views.add(tv32);
        row3Views.add(tv33);

        col0Views.add(tv00);
        col0Views.add(tv10);
        col0Views.add(tv20);
        col0Views.add(tv30);

        col1Views.add(tv01);
        col1Views.add(tv11);
        col1Views.add(tv21);
        col1Views.add(tv31);

        col2Views.add(tv02);
        col2Views.add(tv12);
        col2Views.add(tv22);
        col2Views.add(tv32);

        col3Views.add(tv03);
        col3Views.add(tv13);
        col3Views.add(tv23);
        col3Views.add(tv33);
    }

    @Override protected void initViews() {
        // Tapping the bottom-right grid cell skips to a fresh puzzle, using up one unused puzzle
        // without checking the remaining tries.
        tv33.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                loadNextPuzzle();
            }
        });
    }

    @Override protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        puzzleGenerator = new PuzzleGenerator();
        // loadBottomAd dereferences adIdsDetail and taskInfo, so both must already be set at
        // this point.
        loadNextPuzzle();
    }

    PuzzleGenerator puzzleGenerator;
    Puzzle currentPuzzle;
    TextView selectedBlank;

    /**
     * Reloads the ad, draws the next unused puzzle and redraws the grid and buttons. When none is
     * left, a toast is shown and the previous grid stays, no longer judged by answer taps.
     */
    public void loadNextPuzzle() {
        loadBottomAd();
        currentPuzzle = puzzleGenerator.generate();
        if (currentPuzzle != null) {
            List<String> horizontalStrings = currentPuzzle.horizontalList;
            List<String> verticalStrings = currentPuzzle.verticalList;

            LogUtil.error("horizontalString:" + JsonUtils.toJson(horizontalStrings));
            LogUtil.error("verticalString:" + JsonUtils.toJson(verticalStrings));

            // find the character shared by the horizontal and the vertical idiom
            int indexS = 0;
            int indexH = 0;
            boolean finish = false;
            // Nested search for the first equal pair: i walks the horizontal list and j the
            // vertical one. For horizontal [A,B,C,D] and vertical [E,C,F,G], C matches at i=2 and
            // j=1, giving indexS=2 and indexH=1. If no pair matches, both indexes stay 0.
            for (int i = 0; i < horizontalStrings.size(); i++) {
                String horizontalChar = horizontalStrings.get(i);
                for (int j = 0; j < verticalStrings.size(); j++) {
                    String verticalChar = verticalStrings.get(j);
                    LogUtil.error(verticalChar + "_" + horizontalChar);
                    if (horizontalChar.equals(verticalChar)) {
                        blankChar = horizontalChar;
                        finish = true;
                        indexH = j;
                        break;
                    }
                }
                if (finish) {
                    indexS = i;
                    break;
                }
            }
            LogUtil.error("indexH:" + indexH);
            LogUtil.error("indexS:" + indexS);
            LogUtil.error("emptyString:" + blankChar);

            // Adding the shared entry and then shuffling puts the correct choice at a random
            // position in the list the buttons read from.
            if (currentPuzzle.answerList != null) {
                currentPuzzle.answerList.add(blankChar);
                Collections.shuffle(currentPuzzle.answerList);
            }

            // The four row lists cover all 16 cells, so this hides the whole grid; only the one
            // row and one column refilled below become visible again.
            clearRows();
            // The horizontal list goes into row indexH and the vertical list into column indexS,
            // so they meet at cell [indexH][indexS]. In the example above, row 1 and column 2 meet
            // at tv12, which holds C from both lists.
            ArrayList<TextView> rowViews = getRowViews(indexH);
            ArrayList<TextView> colViews = getColumnViews(indexS);

            fillViews(horizontalStrings, rowViews);
            fillViews(verticalStrings, colViews);

            // colViews.get(indexH) is that crossing cell; it is blanked and becomes the cell every
            // answer tap writes into.
            selectedBlank = colViews.get(indexH);
            selectedBlank.setText("");

            if (currentPuzzle != null && mAnswerTvList != null) {
                int size = mAnswerTvList.size();
                for (int i = 0; i < size; i++) {
                    TextView textView = mAnswerTvList.get(i);
                    textView.setText(currentPuzzle.answerList.get(i));
                    // The listener reads selectedBlank and blankChar at tap time, not when it is
                    // created, so it judges against the current round; each round's
                    // setOnClickListener replaces the previous listener.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (selectedBlank != null) {
                                selectedBlank.setText(((TextView) v).getText().toString());
                                // With no task details or zero tries left the tap is not judged:
                                // an error is shown and a new round is drawn.
                                if(taskDetailInfo == null || taskDetailInfo.canParticipateCount == 0){
                                    showJsError();
                                    loadNextPuzzle();
                                    return;
                                }
                                // The match is tested against blankChar, so an empty blankChar
                                // never counts as correct; a correct tap draws the next round
                                // before reloading the reward.
                                if (!TextUtils.isEmpty(blankChar) && blankChar.equals(selectedBlank.getText())) {
                                    loadNextPuzzle();
                                    reloadReward();
                                } else {
                                    // The fail dialog appears only when the event set can be
                                    // built, and its callback starts the next round. If the
                                    // builder returns null, the wrong text stays in the blank
                                    // until another button is tapped.
                                    AdEventSet adEventSet = AdEventSetBuilder.buildEventSet("活动页", adIdsDetail, activityDetailInfo, taskDetailInfo);
                                    if(adEventSet != null){
                                        GameIdiomsFailDialog failDialog = new GameIdiomsFailDialog(
                                                GameIdiomsActivity.this, adIdsDetail.popup_bean, adEventSet.gameErrorEvent, new BaseCallback() {
                                            @Override public void onData(Object o) {
                                                super.onData(o);
                                                loadNextPuzzle();
                                            }
                                        }
                                        );
                                        failDialog.show();
                                    }
                                }

                            }
                        }
                    });
                }
            }
        } else {
            selectedBlank = null;
            ToastUtils.show("游戏结束");
        }
    }

    /**
     * The entry removed from the grid and the one correct answer for the current round; it starts
     * empty and is overwritten only when a shared entry is found.
     */
    String blankChar = "";

    /**
     * Row lists hold cells left to right and column lists top to bottom, matching the order of
     * entries in each word list.
     */
    ArrayList<TextView> row0Views = new ArrayList<>();
    ArrayList<TextView> row1Views = new ArrayList<>();
    ArrayList<TextView> row2Views = new ArrayList<>();
    ArrayList<TextView> row3Views = new ArrayList<>();
    ArrayList<TextView> col0Views = new ArrayList<>();
    ArrayList<TextView> col1Views = new ArrayList<>();
    ArrayList<TextView> col2Views = new ArrayList<>();
    ArrayList<TextView> col3Views = new ArrayList<>();

    /**
     * Writes entry i into cell i and makes it visible; a null view list writes nothing. words may
     * have at most as many entries as views.
     */
    public void fillViews(List<String> words, ArrayList<TextView> views) {
        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            if (views != null) {
                TextView view = views.get(i);
                view.setText(word);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void clearRows() {
        clearViews(row0Views);
        clearViews(row1Views);
        clearViews(row2Views);
        clearViews(row3Views);
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden cells keep their space and the grid layout does
     * not shift between rounds.
     */
    public void clearViews(ArrayList<TextView> views) {
        if (views != null) {
            for (TextView view : views) {
                if(view != null){
                    view.setText("");
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Maps 0 to 3 to a row list; any other index gives null.
     */
    public ArrayList<TextView> getRowViews(int index) {
        switch (index) {
            case 0:
                return row0Views;
            case 1:
                return row1Views;
            case 2:
                return row2Views;
            case 3:
                return row3Views;
        }
        return null;
    }

    public ArrayList<TextView> getColumnViews(int index) {
        switch (index) {
            case 0:
                return col0Views;
            case 1:
                return col1Views;
            case 2:
                return col2Views;
            case 3:
                return col3Views;
        }
        return null;
    }

    @OnClick(R.id.btn_back)
    @Override public void onBack() {
        finish();
    }

    /**
     * Runs at the start of every round, so each new puzzle requests a fresh bottom ad; when the ad
     * id is disabled the container is hidden instead.
     */
    public void loadBottomAd(){
        String adId = adIdsDetail.page_bottom;
        if (StartUpManager.getInstance().isAdEnabled(adId)) {


            // Removing the previous ad first keeps at most one ad view in the container across
            // rounds.
            mAdContainer.removeAllViews();
            Ad330x260 ad330x260 = new Ad330x260(context);
            CommonParams commonParams = new CommonParams();
            commonParams.activityType = taskInfo.activityType;
            commonParams.activityId = taskInfo.activityId;
            commonParams.activityUrl = taskInfo.activityUrl;
            commonParams.adId = adId;
            commonParams.eventName = "成语赢大奖广告";
            ad330x260.setAdTrckerInfo(EventReporter.buildPageAd(commonParams));
            ad330x260.loadAds(adId, 1);
            mAdContainer.addView(ad330x260);
        } else {
            mAdContainer.setVisibility(View.GONE);
        }
    }

    @Override public void onActivityDetailLoaded(ActivityDetailInfo info) {

    }
    /**
     * Shows the remaining tries as the number followed by 次; a null info leaves the counter as it
     * was.
     */
    @Override public void onTaskDetailLoaded(TaskDetailInfo info) {
        if(info != null)
            mCountTv.setText(info.canParticipateCount + "次");
    }
}
