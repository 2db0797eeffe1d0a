// Stand-in for Banner 1.x (com.youth.banner), which no registry serves here.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: one page per image. start() builds the pages with the image loader and, with
 * more than one image, turns to the next page every delay time, from the last back to the first.
 * Turning stops while the banner is detached from its window.
 */
public class Banner extends FrameLayout {
    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mImageUrls = new ArrayList<>();
    private List<View> mPages = new ArrayList<>();
    private ImageLoaderInterface<?> mImageLoader;
    private int mDelayTime = 2000;
    private boolean mStarted;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int next = (mViewPager.getCurrentItem() + 1) % mPages.size();
            // From the last page this jumps back to the first without animation. Banner 1.x
            // instead keeps an extra copy of the first and last images at the ends, so the loop
            // scrolls on without a jump.
            mViewPager.setCurrentItem(next, next != 0);
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        mImageUrls.clear();
        mImageUrls.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface<?> imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Builds the pages from the current images, shows the first one and starts turning. */
    public Banner start() {
        stopAutoPlay();
        List<View> pages = new ArrayList<>();
        for (Object path : mImageUrls) {
            pages.add(createPage(mImageLoader, getContext(), path));
        }
        mPages = pages;
        // This stub draws no indicator or titles, and touches do not pause turning. Banner 1.x
        // shows a dot indicator by default and stops turning while the banner is pressed.
        mViewPager.setAdapter(new BannerAdapter(pages));
        mStarted = true;
        startAutoPlay();
        return this;
    }

    private static <T extends View> T createPage(ImageLoaderInterface<T> loader, Context context, Object path) {
        T view = loader.createImageView(context);
        if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        loader.displayImage(context, path, view);
        return view;
    }

    private void startAutoPlay() {
        mHandler.removeCallbacks(mTurnTask);
        if (mPages.size() > 1) {
            mHandler.postDelayed(mTurnTask, mDelayTime);
        }
    }

    private void stopAutoPlay() {
        mHandler.removeCallbacks(mTurnTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private static class BannerAdapter extends PagerAdapter {
        private final List<View> mPages;

        BannerAdapter(List<View> pages) {
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = mPages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
