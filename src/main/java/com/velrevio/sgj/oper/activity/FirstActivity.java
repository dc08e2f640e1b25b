/*
 * Shows the guide images in a ViewPager whose adapter makes one ImageView per page. Only the view
 * on the last page gets a tap handler, which starts LoginActivity and finishes this activity so
 * that Back does not return to the guide.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * First-run guide: swipe through the pages; a tap on the last one opens the login screen.
 */
public class FirstActivity extends BaseThemeActivity {
    @BindView(R.id.vp)
    public ViewPager vp;

    /**
     * The order of the images is the page order; the last entry is the page that opens the login.
     */
    private final int[] pages = {R.mipmap.pic_welcome, R.mipmap.pic_sgj_logo};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        ButterKnife.bind(this);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(FirstActivity.this);
                // FIT_XY stretches each image to the page size without keeping its aspect ratio.
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setImageResource(pages[position]);
                // With two pages, only position 1 passes this test.
                if (position == pages.length - 1) {
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(FirstActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key is the view added in instantiateItem, so it can be removed from the
                // container directly.
                container.removeView((View) object);
            }
        });
    }
}
