/*
 * Runs a dictation session. Each item of the model passed in the intent becomes one banner page,
 * and that page's pronunciation clips play one after another with a one-second pause between them.
 * initView builds the queue for the first page and starts playAudio. After that, onPageSelected
 * rebuilds the queue whenever the banner moves. Once a queue runs dry, playAudio either starts the
 * banner's auto play to move on or, on the last page, returns an is_end result and finishes. The
 * page listener, the delayed runnables and the player callbacks share banner_current_index,
 * audio_arr, mp and is_pop.
 */
package com.u8e.ejg.pgu.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.base.BaseActivity;
import com.u8e.ejg.pgu.fragment.CustomTransformer;
import com.u8e.ejg.pgu.model.DictationDetailModel;

import java.io.IOException;
import java.util.ArrayList;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class DictationDetailActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView title_text;

    @BindView(R.id.banner_view)
    Banner banner_view;

    @BindView(R.id.current_identification)
    TextView current_identification;

    /**
     * Zero-based position of the page on screen. initView builds the first queue from the item at
     * this position, and it drives the "n/N" counter.
     */
    int banner_current_index = 0;

    /**
     * Set when the user confirms leaving or when the screen is destroyed, and never cleared, so
     * playAudio does nothing from then on.
     */
    private boolean is_pop = false;

    /**
     * Player for the current clip. playAudio releases it and makes a new one for every clip, and
     * it becomes null after leaving or destruction, so each use checks for null first.
     */
    private MediaPlayer mp = new MediaPlayer();

    private DictationDetailModel dictationDetailModel;

    /**
     * Clip sources for the current page. playAudio takes them from the front, and an empty queue
     * means the page is done.
     */
    private ArrayList<String> audio_arr = new ArrayList();

    @Override
    protected int getLayout() {
        return R.layout.activity_dictation_detail;
    }


    /**
     * Swallows the back key without calling super, so the screen can only be left through the pop
     * icon's dialog or by playAudio finishing on the last page.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Swipe-back is disabled too, so that gesture cannot leave the screen either.
        setSwipeBackEnable(false);

        // The model must be in the intent under "model"; if it is missing, the banner setup below
        // throws a NullPointerException.
        dictationDetailModel = (DictationDetailModel)getIntent().getSerializableExtra("model");

        title_text.setText(getIntent().getStringExtra("title"));

        // The chain that follows gives this holder to the banner and sets the offscreen limit to
        // the item count, which keeps every page built. Then it starts the banner.
        customViewHolder = new CustomViewHolder();

        //设置样式，里面有很多种样式可以自己都看看效果
        banner_view.setPages(dictationDetailModel.getRet_array(), customViewHolder)
                .setOffscreenPageLimit(dictationDetailModel.getRet_array().size())
                .setBannerStyle(0)
                .setBannerAnimation(CustomTransformer.class)
                .start();

        // Each page change rebuilds the clip queue for the new page and restarts playback after a
        // delay.
        banner_view.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                Log.i("DictationDetailActivity", String.valueOf(position));

                // This is the only place the index advances. playAudio compares it with the last
                // index to decide when to finish.
                banner_current_index = position;

                // Shows the one-based position over the total; e.g. position 2 of 5 items gives
                // "3/5".
                current_identification.setText(Integer.toString(banner_current_index+1)+"/"+Integer.toString(dictationDetailModel.getRet_array().size()));

                // A new list is built so that audio_arr is only replaced inside the delayed
                // runnable below.
                ArrayList audios = new ArrayList();

                audios.clear();

                // A single-character name gets its own clip, then those of up to two related
                // terms, then the whole group again. E.g. with three related terms the queue is
                // item, term 1, term 2, item, term 1, term 2; with none it is item, item. A longer
                // name only gets its own clip twice.
                if (dictationDetailModel.getRet_array().get(banner_current_index).getName().get(0).length() == 1) {

                    audios.add(dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getTone_py().get(0));

                    // at most the first two related terms
                    for (int j = 0;j < dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getRelated_term().size() && j != 2;j++) {

                        audios.add(dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getRelated_term().get(j).getMean_list().get(0).getTone_py().get(0));

                    }

                    // Second pass over the same group, so each clip in it is heard twice.
                    audios.add(dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getTone_py().get(0));

                    for (int j = 0;j < dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getRelated_term().size() && j != 2;j++) {

                        audios.add(dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getRelated_term().get(j).getMean_list().get(0).getTone_py().get(0));

                    }

                } else {

                    audios.add(dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getTone_py().get(0));
                    audios.add(dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getTone_py().get(0));

                }

                // Halts the previous page's clip if it is still sounding. reset returns the player
                // to the idle state, and playAudio replaces it anyway.
                if (mp != null) {

                    if (mp.isPlaying()) {

                        mp.pause();
                        mp.reset();

                    }

                }

                // After one second the new queue replaces audio_arr, and playback starts from its
                // head.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        audio_arr = audios;
                        playAudio();

                    }
                }, 1000);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // Any drag or settle stops auto play. Auto play is only restarted by playAudio
                // once a page's queue is exhausted.
                banner_view.stopAutoPlay();

            }
        });

        // Same queue rules as in onPageSelected, applied to the page at banner_current_index,
        // which is still 0 here.
        if (dictationDetailModel.getRet_array().get(banner_current_index).getName().get(0).length() == 1) {

            audio_arr.add(dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getTone_py().get(0));

            // at most the first two related terms
            for (int j = 0;j < dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getRelated_term().size() && j != 2;j++) {

                audio_arr.add(dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getRelated_term().get(j).getMean_list().get(0).getTone_py().get(0));

            }

            audio_arr.add(dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getTone_py().get(0));

            for (int j = 0;j < dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getRelated_term().size() && j != 2;j++) {

                audio_arr.add(dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getRelated_term().get(j).getMean_list().get(0).getTone_py().get(0));

            }

        } else {

            audio_arr.add(dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getTone_py().get(0));
            audio_arr.add(dictationDetailModel.getRet_array().get(banner_current_index).getMean_list().get(0).getTone_py().get(0));

        }

        current_identification.setText(Integer.toString(banner_current_index+1)+"/"+Integer.toString(dictationDetailModel.getRet_array().size()));

        // Halts the banner's auto play so it stays on the first page while that page's clips play.
        banner_view.stopAutoPlay();

        // One-second wait before the first clip.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                playAudio();

            }
        }, 1000);

    }

    /**
     * The pop icon opens a centered confirm dialog that fades in and out. The cancle button only
     * closes it; the sure button ends playback and leaves.
     */
    @OnClick({R.id.pop_icon})
    void buttonClicked(View v){
        switch (v.getId()){
            case R.id.pop_icon:

                AnyLayer.with(DictationDetailActivity.this)
                        .contentView(R.layout.dialog_dictation_over)
                        .backgroundColorInt(ContextCompat.getColor(DictationDetailActivity.this, R.color.color_000000_20))
                        .gravity(Gravity.CENTER)
                        .contentAnim(new LayerManager.IAnim() {
                            @Override
                            public Animator inAnim(View target) {
                                return AnimHelper.createAlphaInAnim(target);
                            }

                            @Override
                            public Animator outAnim(View target) {
                                return AnimHelper.createAlphaOutAnim(target);
                            }
                        })
                        .onClickToDismiss(R.id.cancle)
                        .onClick(R.id.sure, (layer, v1) -> {

                            // Set before releasing, so any playAudio already posted with a delay
                            // returns at once instead of creating a new player.
                            is_pop = true;

                            layer.dismiss();

                            if (mp != null) {

                                mp.stop();
                                mp.release();
                                mp = null;

                            }

                            // Finishes without calling setResult, so the caller receives no is_end
                            // extra.
                            finish();

                        })
                        .show();

                break;
        }
    }

    /**
     * Plays the clip at the head of audio_arr and removes it. When that clip completes, it waits
     * one second and calls itself again, so the queue drains one clip at a time. With an empty
     * queue it ends the page: on the last page it returns RESULT_OK with is_end "true" and
     * finishes; otherwise it starts auto play, whose page change refills the queue through
     * onPageSelected.
     */
    public void playAudio() {

        // Halts the chain after the user has confirmed leaving, or once the screen is destroyed.
        if (is_pop) {

            return;

        }

        if (audio_arr.size() <= 0) {

            if (banner_current_index == dictationDetailModel.getRet_array().size() - 1) {

                Intent intent = new Intent();
                intent.putExtra("is_end","true");
                DictationDetailActivity.this.setResult(RESULT_OK, intent);
                finish();

            } else {

                //autoplay设置自动播放
                banner_view.startAutoPlay();

            }

        } else {

            // One new player per clip; the previous one is stopped, reset and released first.
            if(mp != null){

                release();

            }
            mp = new MediaPlayer();

            if (mp != null) {

                try {
                    // The entry is removed only after setDataSource succeeds. If setDataSource
                    // throws an IOException, the entry stays at the head and no completion
                    // listener is set, so no further playAudio is posted for this queue.
                    mp.setDataSource(audio_arr.get(0));
                    audio_arr.remove(0);

                    mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Preparation runs asynchronously; playback begins in the prepared callback,
                    // not here.
                    mp.prepareAsync();
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer player) {

                            // Starts only if the exit dialog or onDestroy has not cleared mp in
                            // the meantime.
                            DictationDetailActivity.this.runOnUiThread(new Runnable() {

                                public void run() {
                                    if (mp != null) {
                                        mp.start();
                                    }

                                }
                            });

                        }

                    });

                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {

                            // One-second pause between clips, then the next clip, or the
                            // end-of-queue handling once the queue is empty.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                        playAudio();

                                }
                            }, 1000);

                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Stops, resets and releases the player but leaves the field pointing at it; playAudio assigns
     * a new player right after the call.
     */
    private void release() {

        if (null != mp) {
            mp.stop();
            mp.reset();
            mp.release();
        }

    }

    /**
     * Only releases the player if the exit dialog has not already done so. A playAudio that is
     * still posted then returns at once.
     */
    @Override
    protected void onDestroy() {
        is_pop = true;

        if (mp != null) {

            mp.stop();
            mp.release();
            mp = null;

        }
        super.onDestroy();
    }

    /**
     * Builds the view for one page. A single-character name shows the character, its pinyin and a
     * numbered list of related terms. A longer name shows its definition and one
     * pinyin-over-character tile per syllable.
     */
    class CustomViewHolder implements BannerViewHolder<DictationDetailModel.RetArrayBean> {

        @Override
        public View createView(Context context, int position, DictationDetailModel.RetArrayBean data) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_dictation_detail_banner, null);

            ConstraintLayout type_word = view.findViewById(R.id.type_word);
            ConstraintLayout type_term = view.findViewById(R.id.type_term);

            TextView desc_text = view.findViewById(R.id.desc_text);

            ImageView voice_img = view.findViewById(R.id.voice_img);

            // The voice icon's drawable must be an AnimationDrawable, or this cast throws. It is
            // set to loop and started on every page built.
            AnimationDrawable drawable = (AnimationDrawable)voice_img.getDrawable();

            drawable.setOneShot(false);

            drawable.start();

            if (data.getName().get(0).length() == 1) {

                type_word.setVisibility(View.VISIBLE);
                type_term.setVisibility(View.GONE);

                TextView word_content = view.findViewById(R.id.word_content);

                TextView pinyin_content = view.findViewById(R.id.pinyin_content);

                word_content.setText(data.getName().get(0));

                pinyin_content.setText(data.getMean_list().get(0).getPinyin().get(0));

                String content = "";

                for (int i = 0;i < data.getMean_list().get(0).getRelated_term().size();i++) {

                    // Numbers each related term and ends it with "。"; e.g. terms A and B give
                    // "1A。2B。".
                    content = content + Integer.toString(i+1)+data.getMean_list().get(0).getRelated_term().get(i).getName().get(0)+"。";

                }

                desc_text.setText(content);

            } else {

                type_word.setVisibility(View.GONE);
                type_term.setVisibility(View.VISIBLE);

                desc_text.setText(data.getMean_list().get(0).getDefinition().get(0));

                LinearLayout word_layout = view.findViewById(R.id.word_layout);

                Log.i("DictationDetailActivity", data.getMean_list().get(0).getPinyin().get(0));

                // Syllables are split on single spaces, and the i-th syllable is paired with the
                // i-th character of the name. The name therefore needs at least as many characters
                // as there are syllables, or substring throws.
                String[] pinyin_arr = data.getMean_list().get(0).getPinyin().get(0).split(" ");



                for (int i = 0;i < pinyin_arr.length;i++) {

                    String pinyin = pinyin_arr[i];

                    String word = data.getName().get(0).substring(i,i+1);

                    LinearLayout ciyu_layout = new LinearLayout(context);
                    ciyu_layout.setOrientation(LinearLayout.VERTICAL);

                    TextView pinyin_text = new TextView(context);
                    pinyin_text.setTextColor(context.getResources().getColor(R.color.color_ffffff_100));
                    pinyin_text.setTextSize(14);
                    pinyin_text.getPaint().setFakeBoldText(true);
                    pinyin_text.setText(pinyin);
                    pinyin_text.setGravity(Gravity.CENTER);

                    TextView word_text = new TextView(context);
                    word_text.setBackground(context.getResources().getDrawable(R.drawable.item_dictation_detail_banner_ciyu));
                    word_text.setTextColor(context.getResources().getColor(R.color.color_ffffff_100));
                    word_text.setTextSize(32);
                    word_text.getPaint().setFakeBoldText(true);
                    word_text.setText(word);
                    word_text.setGravity(Gravity.CENTER);

                    ciyu_layout.addView(pinyin_text);
                    ciyu_layout.addView(word_text);

                    word_layout.addView(ciyu_layout);

                    // Layout params are read only after the views are added, because addView gives
                    // LinearLayout params to views that had none; before that, getLayoutParams
                    // returns null.
                    LinearLayout.LayoutParams group_params = (LinearLayout.LayoutParams)ciyu_layout.getLayoutParams();

                    // 3dp gap on each side of every tile.
                    group_params.setMargins(dpToPx(context.getResources(),3),0,dpToPx(context.getResources(),3),0);

                    ciyu_layout.setWeightSum(1);

                    ciyu_layout.setLayoutParams(group_params);

                    LinearLayout.LayoutParams pinyin_params = (LinearLayout.LayoutParams)pinyin_text.getLayoutParams();

                    pinyin_params.topMargin = 0;

                    pinyin_text.setLayoutParams(pinyin_params);

                    LinearLayout.LayoutParams word_params = (LinearLayout.LayoutParams)word_text.getLayoutParams();

                    // Each character sits in a 50dp square placed 8dp below its pinyin.
                    word_params.width = dpToPx(context.getResources(), 50);
                    word_params.height = dpToPx(context.getResources(), 50);
                    word_params.gravity = Gravity.CENTER_VERTICAL;
                    word_params.topMargin = dpToPx(context.getResources(), 8);

                    word_text.setLayoutParams(word_params);

                }

            }

            return view;
        }
    }

    /**
     * Created in initView and handed to the banner, which calls createView for each page.
     */
    private CustomViewHolder customViewHolder;

    /**
     * Converts with the screen density and truncates the result; e.g. 50dp at density 2.0 gives
     * 100 px, and 3dp at 1.5 gives 4 px (4.5 truncated).
     */
    public int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

}
