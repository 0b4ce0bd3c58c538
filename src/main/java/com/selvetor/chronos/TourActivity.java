package com.selvetor.chronos;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.shared.ui.DateFormatter;
import lib.shared.ui.anim.AnimatorWrapper;

import com.pixelcan.inkpageindicator.InkPageIndicator;

import java.util.Calendar;

/**
 * A tour that shows the purpose of the app.
 */
public class TourActivity
        extends BaseActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener,
        ViewPager.PageTransformer {
    public ViewPager pager;

    /**
     * Use this listener to perform animations on views.
     */
    public abstract static class PageAnimation {
        /**
         * Called when the page is selected.
         */
        public void animateIn() {
        }

        /**
         * Called at every scroll with the offset as the param.
         *
         * @param view   View that will be transformed.
         * @param offset Current position of the page relative to the center of the pager.
         */
        public abstract void transformPage(final View view, final float offset);
    }

    // Moves the widget right /a bit/ while the page is sliding right
    public final PageAnimation widgetTransformer = new PageAnimation() {
        // Looked up once from the first page passed in, then reused on every later call.
        private View widgetView;

        @Override
        public void transformPage(final View view, final float offset) {
            if (widgetView == null) {
                widgetView = view.findViewById(R.id.img_widget);
            }
            // Moves it by "offsetXPercent" of the page width
            final float offsetXPercent = 0.20f;
            // At offset 0.5 on a 1080 px page: 0.5 * 0.20 * 1080 = 108 px.
            widgetView.setTranslationX(offset * offsetXPercent * view.getWidth());
        }
    };

    public final PageAnimation themeTransformer = new PageAnimation() {
        private Drawable overlay;
        private View frontView;
        private View behindView;
        private View themeText;

        @Override
        public void transformPage(final View view, final float offset) {
            // frontView doubles as the first-use flag. The three views are found in the whole
            // activity, not in the page passed in.
            if (frontView == null) {
                frontView = findViewById(R.id.img_tour_theme_front);
                behindView = findViewById(R.id.img_tour_theme_behind);
                themeText = findViewById(R.id.text_tour_themes);

                // Foreground overlay whose alpha follows the scroll offset in the next-page
                // branch.
                overlay = new ColorDrawable(0xBB000000);
                ((FrameLayout) view).setForeground(overlay);
            }

            int w = view.getWidth();

            // Offsets below -1 reset the translations; offsets above 1 match no branch and leave
            // the last values in place.
            if (offset < -1.0f) {
                // This view is off-screen
                frontView.setTranslationX(0);
                behindView.setTranslationX(0);
                themeText.setTranslationX(0);
            } else if (offset <= 0f) {
                // This is the previous view with -1 < offset < 0; push front image right
                // and extend the back image behind
                final float frontXPercent = 0.1f;
                final float behindXPercent = 0.05f;

                // At offset -0.5 on a 1000 px page the front moves -50 px and the back +25 px, in
                // opposite directions.
                frontView.setTranslationX(frontXPercent * offset * w);
                behindView.setTranslationX(-behindXPercent * offset * w);
                themeText.setTranslationX(0f);
            } else if (offset <= 1.0f) {
                // This is the next view with 0 < offset < 1; push the text to the left
                final float textXPercent = 0.2f;
                // -offset * w cancels the page's own slide, so the text trails at 20%: offset 0.5,
                // w 1000 gives -500 + 100 = -400 px.
                themeText.setTranslationX(-offset * w + textXPercent * offset * w);
                final float frontXPercent = 0.2f;
                final float behindXPercent = 0.1f;

                frontView.setTranslationX(-offset * w + frontXPercent * offset * w);
                behindView.setTranslationX(-offset * w + behindXPercent * offset * w);
                // Offset 0 gives alpha 0 and offset 1 gives 255; no other branch resets it.
                overlay.setAlpha((int) (offset * 255));
            }
        }
    };

    public final PageAnimation agendaTransformer = new PageAnimation() {
        private Drawable overlay;
        private View agendaLayout;
        private View agendaImage;
        private View agendaText;

        @Override
        public void animateIn() {
            // Shares lazy setup with transformPage, but agendaText and the overlay are assigned
            // only there.
            if (agendaLayout == null || agendaImage == null) {
                agendaLayout = findViewById(R.id.layout_tour_agenda);
                agendaImage = findViewById(R.id.img_agenda);
            }

            final int delay = 150;

            ViewGroup vg = (ViewGroup) agendaImage;
            final int count = vg.getChildCount();
            int start = 0;
            for (int i = 0; i < count; i++) {
                View child = vg.getChildAt(i);
                AnimatorWrapper animation = new AnimatorWrapper(child.animate());
                animation.withLayer(child);
                animation.animator.alpha(1f);
                animation.setDuration(350);
                // The pre-increment makes the delays 150, 300, 450 ms and so on, so even the first
                // child waits 150 ms.
                animation.setStartDelay(++start * delay);
                animation.animator.start();
            }
        }

        @Override
        public void transformPage(final View view, final float offset) {
            if (agendaLayout == null || agendaImage == null) {
                agendaLayout = findViewById(R.id.layout_tour_agenda);
                agendaImage = findViewById(R.id.img_agenda);
                agendaText = findViewById(R.id.text_tour_agenda);

                overlay = new ColorDrawable(0xBB000000);
                ((FrameLayout) view).setForeground(overlay);
            }

            int layoutW = agendaLayout.getWidth();
            int imageH = agendaImage.getHeight();

            if (offset < -1.0f) {
                // This view is off-screen
                agendaLayout.setAlpha(0f);
            } else if (offset <= 0f) {
                // This is the previous view with -1 < offset < 0; show everything
                agendaLayout.setAlpha(1f);
                agendaLayout.setTranslationX(0f);
                agendaText.setTranslationX(0f);
                agendaImage.setTranslationY(0f);
            } else if (offset <= 1.0f) {
                // Fade things out and let the text and image slide
                agendaLayout.setAlpha(1f - offset);
                agendaLayout.setTranslationX(-offset * layoutW);
                agendaText.setTranslationX(-offset * layoutW);
                agendaImage.setTranslationY(-offset * imageH * 0.35f);
                overlay.setAlpha((int) (offset * 255));
            } else {
                // Everything's hidden
                agendaLayout.setAlpha(0f);
                // Reset the animation states as well
                ViewGroup vg = (ViewGroup) agendaImage;
                // Past offset 1, running animations are cancelled and the children go back to
                // alpha 0, so animateIn can fade them in again.
                final int count = vg.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = vg.getChildAt(i);
                    child.animate().cancel();
                    child.setAlpha(0f);
                }
            }
        }
    };

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Fade in animation for all views when they first show up
        PageAnimation pageAnimation = (PageAnimation) pager.getChildAt(position).getTag();
        // Relies on the pager's child at position being that page. Tags are set in
        // instantiateItem, and only pages 0 to 2 get one.
        if (pageAnimation != null) {
            pageAnimation.animateIn();
        }

        // The "let's start" button must be faded out on the first two screens
        // and shown only on the last one
        View btn = findViewById(R.id.btn_done);
        View dots = findViewById(R.id.pageindicator);

        // Last page
        if (position == 2) {
            // If first time, the button must also become visible and enabled -- fade in
            if (!btn.isEnabled()) {
                // The enabled state records whether the fade has already run, so reselecting the
                // last page does not restart it.
                btn.setEnabled(true);
                AnimatorWrapper btnAnimation = new AnimatorWrapper(btn.animate());
                btnAnimation.animator.alpha(1f);
                btnAnimation.setDuration(300);
                btnAnimation.withLayer(btn);
                btnAnimation.animator.start();
                // Fade out indicators
                AnimatorWrapper dotsAnimation = new AnimatorWrapper(dots.animate());
                dotsAnimation.animator.alpha(0f);
                dotsAnimation.setDuration(300);
                dotsAnimation.withLayer(dots);
                dotsAnimation.animator.start();
            }
        } else {
            //Only un-do what above operation may have done
            if (btn.isEnabled()) {
                // Runs only when the last page had enabled the button, so moving between the first
                // two pages never re-fades.
                btn.setEnabled(false);
                // Fade out, hide button
                AnimatorWrapper btnAnimation = new AnimatorWrapper(btn.animate());
                btnAnimation.animator.alpha(0f);
                btnAnimation.setDuration(300);
                btnAnimation.withLayer(btn);
                btnAnimation.animator.start();
                // Fade in indicators
                AnimatorWrapper dotsAnimation = new AnimatorWrapper(dots.animate());
                dotsAnimation.animator.alpha(1f);
                dotsAnimation.setDuration(300);
                dotsAnimation.withLayer(dots);
                dotsAnimation.animator.start();
            }
        }
    }

    @Override
    public void transformPage(final View page, final float offset) {
        PageAnimation pageAnimation = (PageAnimation) page.getTag();
        if (pageAnimation != null) {
            pageAnimation.transformPage(page, offset);
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.btn_done) {
            finish();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tour);

        pager = findViewById(R.id.pager_tour);
        pager.setPageTransformer(false, this);
        // The limit is far above the page count, so every page stays attached and the fixed child
        // views are never removed.
        pager.setOffscreenPageLimit(9001);
        pager.addOnPageChangeListener(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Pages are the pager's own children from the layout, not inflated views; the
                // count is however many exist.
                return pager.getChildCount();
            }

            @Override
            public Object instantiateItem(final ViewGroup container, final int position) {
                // Returns an existing child rather than creating one. Positions past 2 get no tag
                // and therefore no animation.
                View view = pager.getChildAt(position);
                switch (position) {
                    // Widget
                    case 0:
                        view.setTag(widgetTransformer);
                        break;
                    // Theme
                    case 1:
                        view.setTag(themeTransformer);
                        break;
                    // Agenda
                    case 2:
                        view.setTag(agendaTransformer);
                        break;
                }
                return view;
            }

            @Override
            public void destroyItem(final ViewGroup container, final int position, final Object object) {
                // We're using always the same 3 views
            }

            @Override
            public boolean isViewFromObject(final View view, final Object object) {
                return view == object;
            }
        });

        ((InkPageIndicator) findViewById(R.id.pageindicator)).setViewPager(pager);
        ((ImageView) findViewById(R.id.layout_tour_agenda_event_1)
                .findViewById(R.id.view_event_color))
                .setColorFilter(getResources().getColor(R.color.blue_material));
        ((ImageView) findViewById(R.id.layout_tour_agenda_event_2)
                .findViewById(R.id.view_event_color))
                .setColorFilter(0xFFFFC107);
        ((ImageView) findViewById(R.id.layout_tour_agenda_event_3)
                .findViewById(R.id.view_event_color))
                .setColorFilter(0xFF4CAF50);
        ((ImageView) findViewById(R.id.layout_tour_agenda_event_4)
                .findViewById(R.id.view_event_color))
                .setColorFilter(getResources().getColor(R.color.blue_material));
        ((TextView) findViewById(R.id.text_date))
                .setText(DateFormatter.format(this,
                        DateFormatter.getBestPattern(this, "MMMM d"), Calendar.getInstance()));

        findViewById(R.id.btn_done).setOnClickListener(this);
        // The button starts disabled and invisible; onPageSelected reads its enabled state to
        // decide whether to fade.
        findViewById(R.id.btn_done).setEnabled(false);
        findViewById(R.id.btn_done).setAlpha(0f);
    }
}
