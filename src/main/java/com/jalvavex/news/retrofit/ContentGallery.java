/*
 * Full-screen pager activity for a list of tip items (images, YouTube videos and plain videos). It
 * reads the items and a starting index from the intent extras. It then attaches the inner adapter
 * to the ViewPager and jumps to the starting page. The adapter builds each page according to the
 * item's content type. A page-change listener keeps an "n of total" counter in step with the
 * visible page. The list field is shared by the counter, the adapter's page count and the page
 * construction, so it must be filled before the adapter is attached.
 */
package com.jalvavex.news.retrofit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.jalvavex.news.R;
import com.jalvavex.news.retrofit.response.tips.ContentInfo;
import com.jalvavex.news.retrofit.ui.CustomImageView;
import com.jalvavex.news.retrofit.utils.ZeeNewsPref;

import java.util.ArrayList;

/**
 * Full-screen gallery of tip images and videos shown in a ViewPager.
 */
public class ContentGallery extends BaseActivity {

    /**
     * Log tag derived from the class name.
     */
    private String TAG = ContentGallery.class.getSimpleName();
    /**
     * Items passed in through the "userTip_content" extra. It supplies both the page count and the
     * counter's total.
     */
    private ArrayList<ContentInfo> userTip_contentModelArrayList;
    private ViewPager vp_userTip_Content;
    private TextView tv_userTipContent_Count;
    /**
     * Index of the page to open first. It stays 0 when there are no extras, and Bundle.getInt also
     * returns 0 when the "position" key is absent.
     */
    private int selectedPosition = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_slider);
        vp_userTip_Content = findViewById(R.id.vp_userTip_Content);
        tv_userTipContent_Count = findViewById(R.id.tv_userTipContent_Count);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Unchecked cast: the sender must put a Serializable ArrayList of ContentInfo under
            // this key.
            userTip_contentModelArrayList = (ArrayList<ContentInfo>) b.getSerializable("userTip_content");
            selectedPosition = b.getInt("position");
        }
        Log.e(TAG, "position: " + selectedPosition);
        Log.e(TAG, "images size: " + userTip_contentModelArrayList.size());
        // The adapter is attached before the jump below so that the requested page already exists
        // in the pager.
        UserTipContentPagerAdapter userTipContentPagerAdapter = new UserTipContentPagerAdapter();
        vp_userTip_Content.setAdapter(userTipContentPagerAdapter);
        // Registered before setCurrentItem, so any page-selected callback fired by the jump
        // updates the counter.
        vp_userTip_Content.addOnPageChangeListener(vp_userTip_ContentPageChangeListener);
        // The initial counter is also set explicitly inside setCurrentItem. That covers the case
        // where the starting page is already current and no selection callback fires.
        setCurrentItem(selectedPosition);
    }

    //	page change listener
    private ViewPager.OnPageChangeListener vp_userTip_ContentPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Fires each time the user settles on a new page and refreshes the counter for it.
        public void onPageSelected(int position) {
            displayMetaInfo(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Passing false jumps straight to the page without a scroll animation.
     */
    private void setCurrentItem(int position) {
        vp_userTip_Content.setCurrentItem(position, false);
        displayMetaInfo(selectedPosition);
    }

    //	page indicator
    private void displayMetaInfo(int position) {
        // Converts the zero-based index to a one-based label. For example, position 2 in a list of
        // 5 shows "3 of 5".
        tv_userTipContent_Count.setText((position + 1) + " of " + userTip_contentModelArrayList.size());
    }

    /**
     * Adapter class for ViewPager
     */
    public class UserTipContentPagerAdapter extends PagerAdapter {

        /**
         * Holds no state of its own and reads the outer activity's list.
         */
        public UserTipContentPagerAdapter() {
        }

        /**
         * Builds one page. The content type "IMG", "YT_VID" or "VID" decides which views are
         * shown. The progress bar, play button and video views are locals, so each page's callbacks
         * act on that page's own views.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The page is inflated with attachToRoot false. Each content-type branch therefore
            // adds the view to the container itself.
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.content_fullscreen_preview, container, false);
            CustomImageView tiv_userTip_Image = view.findViewById(R.id.content_image_preview);
            final ProgressBar pb_userTip_Content = view.findViewById(R.id.pb_userTip_Content);
            final RelativeLayout rl_youTubeVideo = view.findViewById(R.id.rl_TipVideo);
            YouTubeThumbnailView ytv_userTip = view.findViewById(R.id.ytv_userTip);
            final ImageView iv_playVideo = view.findViewById(R.id.iv_play_Video);
            RelativeLayout rl_userTipVideo = view.findViewById(R.id.rl_userTip_Video);
            final VideoView vv_userTip_Video = view.findViewById(R.id.vv_userTip_Video);
            final ImageView iv_userTip_video = view.findViewById(R.id.iv_userTip_video);
            // The three checks below are independent, exact, case-sensitive matches. Each one
            // hides the views of the other two types.
            String contentType = userTip_contentModelArrayList.get(position).getContentType();
            if (contentType.equals("IMG")) {
                tiv_userTip_Image.setVisibility(View.VISIBLE);
                iv_playVideo.setVisibility(View.GONE);
                rl_youTubeVideo.setVisibility(View.GONE);
                rl_userTipVideo.setVisibility(View.GONE);
                final ContentInfo image = userTip_contentModelArrayList.get(position);
                // Glide runs on the application context, so the load is not bound to this
                // activity's lifecycle. Both callbacks hide the spinner whether the load succeeds
                // or fails. Returning false lets Glide continue its normal handling, which sets
                // the drawable or the error state.
                Glide.with(getApplicationContext()).load(image.getContentPath()).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        pb_userTip_Content.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        pb_userTip_Content.setVisibility(View.GONE);
                        return false;
                    }
                }).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(tiv_userTip_Image);
                container.addView(view);
            }
            if (contentType.equals("YT_VID")) {
                tiv_userTip_Image.setVisibility(View.GONE);
                iv_playVideo.setVisibility(View.VISIBLE);
                rl_youTubeVideo.setVisibility(View.VISIBLE);
                rl_userTipVideo.setVisibility(View.GONE);
                final ContentInfo contentModel = userTip_contentModelArrayList.get(position);
                // Uses the YouTube key saved in preferences by ZeeNewsSdk.init. The thumbnail
                // loader is only available once initialization succeeds.
                ytv_userTip.initialize(ZeeNewsPref.getYoutubeKey(getApplicationContext()), new YouTubeThumbnailView.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                        String ytubeID = contentModel.getContentPath();
                        youTubeThumbnailLoader.setVideo(ytubeID.substring(ytubeID.lastIndexOf("=") + 1));
                        youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                            @Override
                            public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String videoId) {
                                // Thumbnail ready: show the video block and play icon, and hide
                                // the spinner.
                                rl_youTubeVideo.setVisibility(View.VISIBLE);
                                youTubeThumbnailView.setVisibility(View.VISIBLE);
                                pb_userTip_Content.setVisibility(View.GONE);
                                iv_playVideo.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                                // Thumbnail failed: hide the whole video block and the spinner,
                                // which leaves this page empty.
                                rl_youTubeVideo.setVisibility(View.GONE);
                                youTubeThumbnailView.setVisibility(View.GONE);
                                pb_userTip_Content.setVisibility(View.GONE);
                                iv_playVideo.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                        // The player service could not initialize. The same views are hidden as
                        // when a thumbnail fails.
                        rl_youTubeVideo.setVisibility(View.GONE);
                        youTubeThumbnailView.setVisibility(View.GONE);
                        pb_userTip_Content.setVisibility(View.GONE);
                        iv_playVideo.setVisibility(View.GONE);
                    }
                });

                // Tapping the thumbnail opens the standalone YouTube player. The video ID is taken
                // from the path with the same after-last-'=' rule.
                ytv_userTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String videoURL = contentModel.getContentPath();
                        String videoID = videoURL.substring(videoURL.lastIndexOf("=") + 1);
                        Intent intent = YouTubeStandalonePlayer.createVideoIntent(ContentGallery.this, ZeeNewsPref.getYoutubeKey(getApplicationContext()), videoID);
                        startActivity(intent);
                    }
                });

                container.addView(view);
            }
            // A plain video plays inside the page's VideoView. The iv_userTip_video image stays
            // visible until playback is ready.
            if (contentType.equals("VID")) {
                final ContentInfo contentModel = userTip_contentModelArrayList.get(position);
                tiv_userTip_Image.setVisibility(View.GONE);
                iv_playVideo.setVisibility(View.VISIBLE);
                rl_youTubeVideo.setVisibility(View.GONE);
                rl_userTipVideo.setVisibility(View.VISIBLE);

                // Nothing is loaded until the user taps the play icon.
                iv_playVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The dialog is cancelable, so the user can dismiss it if preparation
                        // stalls.
                        final ProgressDialog pDialog=new ProgressDialog(ContentGallery.this);
                        pDialog.setMessage("Loading...Please wait");
                        pDialog.setIndeterminate(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        try {

                            Uri video = Uri.parse(contentModel.getContentPath());
                            vv_userTip_Video.setVideoURI(video);
                            // On prepare: loop the video, close the dialog, hide the preview image
                            // and play icon, then start playback.
                            vv_userTip_Video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.setLooping(true);
                                    pDialog.dismiss();
                                    iv_userTip_video.setVisibility(View.GONE);
                                    iv_playVideo.setVisibility(View.GONE);
                                    vv_userTip_Video.start();
                                }
                            });
                            // The view is made visible after the URI and listener are set.
                            // VideoView opens its media only once its surface exists, and that
                            // requires the view to be shown.
                            vv_userTip_Video.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            // On an exception the dialog is dismissed here as well, so it never
                            // stays open after a failed setup.
                            Log.e("Error", e.getMessage());
                            pDialog.dismiss();
                            e.printStackTrace();
                        }

                    }
                });


                container.addView(view);
            }
            // The page view itself is the key object returned to the pager; isViewFromObject and
            // destroyItem rely on that.
            return view;
        }


        @Override
        public int getCount() {
            // One page per item in the list.
            return userTip_contentModelArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Identity comparison works because instantiateItem returns the page view as its key.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Called when a page leaves the pager's retained range. The key is cast back to the
            // view that was added.
            container.removeView((View) object);
        }
    }

}
