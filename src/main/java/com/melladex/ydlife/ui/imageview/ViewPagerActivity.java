/*
 * onCreate reads the extras into the list field, which both ImagePagerAdapter and showIndicator
 * read, so the page count and the "n/total" text stay in step. The pager starts at the requested
 * position and the indicator is refreshed on each page selection. Every page is an ImageView made
 * in code and filled through Glides with a placeholder drawable.
 */
package com.melladex.ydlife.ui.imageview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.core.control.Glides;
import com.melladex.ydlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures to swipe through. Extras: "list", the picture URLs or file paths, and
 * "position", the one to show first (default 0). A tap on a picture closes the screen.
 */
public class ViewPagerActivity extends AppCompatActivity {

    private List<String> list;
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        list = (List<String>) getIntent().getSerializableExtra("list");
        // A missing extra becomes an empty list, so the pager has no pages and the indicator stays
        // blank.
        if (list == null) {
            list = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // ViewPager clamps the position into range, so the indicator below reads getCurrentItem
        // rather than the raw extra; e.g. position 9 with 3 pictures shows 3/3.
        viewPager.setCurrentItem(position);
        // The explicit call covers position 0, where no page change is reported.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions are zero-based, so the first of 4 pictures reads 1/4.
        tvIndicator.setText(list.isEmpty() ? "" : (position + 1) + "/" + list.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ViewPagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The placeholder shows until the picture from the list entry is loaded.
            Glides.getInstance().loadNew(ViewPagerActivity.this, list.get(position), imageView, R.drawable.default_image_1_1);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any page closes the whole viewer.
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the ImageView added in instantiateItem when the pager drops that page.
            container.removeView((View) object);
        }
    }
}
