/*
 * Reads the URL array and the start index from the launching intent and backs a ViewPager with an
 * adapter that builds one ImageView per page and loads it with Glide. A page listener keeps the
 * "n/total" indicator in step with the selected page. The pager creates and drops pages itself as
 * the user swipes, so only pages near the current one hold views.
 */
package com.velrevio.sgj.oper.imgpicker;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velrevio.sgj.oper.R;

/**
 * Full-screen photo viewer: swipes through the pictures of "image_urls" (String[]), starting at
 * "image_index", with "n/total" below; a tap on a picture closes it.
 */
public class ImagePagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        final String[] urls = getIntent().getStringArrayExtra("image_urls");
        int index = getIntent().getIntExtra("image_index", 0);
        ViewPager pager = findViewById(R.id.pager);
        final TextView indicator = findViewById(R.id.indicator);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra gives an empty pager rather than a crash in the adapter.
                return urls == null ? 0 : urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a comparison by
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Glide loads in the background and is tied to this activity, so a load still
                // running when the activity closes is dropped.
                Glide.with(ImagePagerActivity.this).load(urls[position]).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, hence the +1.
                indicator.setText((position + 1) + "/" + urls.length);
            }
        });
        pager.setCurrentItem(index);
        // For index 0 the pager's item does not change, so onPageSelected never fires and the text
        // would stay empty without this line; for example, index 2 with 5 URLs shows "3/5".
        indicator.setText(urls == null || urls.length == 0 ? "" : (index + 1) + "/" + urls.length);
    }
}
