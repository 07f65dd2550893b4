/*
 * Shows four guide images in a ViewPager, one full-page ImageView per page, under a titled top bar
 * with a back button. The activity listens to page scrolling itself and toggles swipe-back touch
 * interception through SwipeBackHelper by page position, so a horizontal drag pages through the
 * images instead of closing the screen. MyPagerAdapter creates each page's view when the pager
 * asks for it and removes the view when the pager discards it.
 */
package com.x.module_ucenter.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;
import com.x.module_ucenter.R2;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseBackActivity implements ViewPager.OnPageChangeListener{
    @BindView(R2.id.ac_guide_topbar)
    TopBarLayout acGuideTopbar;
    @BindView(R2.id.ac_guide_vp)
    ViewPager acGuideVp;


    @Override
    protected int getLayoutId() {
        return R.layout.ucenter_activity_guide;
    }

    public static void start(Context context){
        Intent intent = new Intent(context,GuideActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initViews() {
        acGuideTopbar.setTitle("应用指南");
        acGuideTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The order of these adds is the page order. Adding or removing an entry changes getCount
        // and the number of pages.
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.guide01);
        data.add(R.mipmap.guide02);
        data.add(R.mipmap.guide03);
        data.add(R.mipmap.guide04);
        MyPagerAdapter adapter = new MyPagerAdapter(this,data);
        acGuideVp.setAdapter(adapter);
        // Registers the activity so that onPageScrolled runs throughout every drag, not only when
        // a page settles.
        acGuideVp.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // swipe-back is only allowed on the first page
        if(position != 0){
            // The position is the leftmost visible page. While dragging from page 1 back toward
            // page 0 it already reads 0, so interception is allowed again mid-drag. On pages 1 to
            // 3 at rest it is blocked.
            SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
        }else{
            SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Builds one ImageView per resource id in mData; the pager decides when to create and destroy
     * them.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private List<Integer> mData;
        private Context mContext;
        public MyPagerAdapter(Context context,List<Integer> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The key object that instantiateItem returns is the page view itself, so an identity
            // check is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            // FIT_XY stretches the image to the page's bounds and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(mData.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem for this position, so
            // removing it undoes that addView.
            container.removeView((View)object);
        }
    }
}
