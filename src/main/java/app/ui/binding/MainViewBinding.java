package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telsalor.appguard.main.view.SearchAppView;
import com.telsalor.appguard.widget.LoadingView;

import app.R;

/**
 * Binding for main_view, the main screen: a drawer (the root) around the top bar, the search view with
 * the card and channel scroll views, the ad strip and the loading overlay.
 */
public final class MainViewBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ConstraintLayout appBar;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ImageView scanBtn;
    @NonNull
    public final ImageView shareBtn;
    @NonNull
    public final ImageView modeBtn;
    @NonNull
    public final ImageView passwordBtn;
    @NonNull
    public final ImageView addBtn;
    @NonNull
    public final SearchAppView searchView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout rvInstall;
    @NonNull
    public final LinearLayout rvRun;
    @NonNull
    public final ConstraintLayout clBtn;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final NestedScrollView putAwayScrollView;
    @NonNull
    public final LinearLayout putAwayInstall;
    @NonNull
    public final LinearLayout putAwayRun;
    @NonNull
    public final ImageView imgAd;
    @NonNull
    public final ImageView ivBannerAdClose;
    @NonNull
    public final IncludedLayoutBinding loadingLayout;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final FrameLayout navigationView;

    public MainViewBinding(@NonNull DrawerLayout drawerLayout, @NonNull ConstraintLayout appBar, @NonNull ImageView searchImage, @NonNull ImageView scanBtn, @NonNull ImageView shareBtn, @NonNull ImageView modeBtn, @NonNull ImageView passwordBtn, @NonNull ImageView addBtn, @NonNull SearchAppView searchView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout rvInstall, @NonNull LinearLayout rvRun, @NonNull ConstraintLayout clBtn, @NonNull RecyclerView recyclerView, @NonNull ViewPager2 viewPager, @NonNull NestedScrollView putAwayScrollView, @NonNull LinearLayout putAwayInstall, @NonNull LinearLayout putAwayRun, @NonNull ImageView imgAd, @NonNull ImageView ivBannerAdClose, @NonNull IncludedLayoutBinding loadingLayout, @NonNull LoadingView loadingView, @NonNull FrameLayout navigationView) {
        this.drawerLayout = drawerLayout;
        this.appBar = appBar;
        this.searchImage = searchImage;
        this.scanBtn = scanBtn;
        this.shareBtn = shareBtn;
        this.modeBtn = modeBtn;
        this.passwordBtn = passwordBtn;
        this.addBtn = addBtn;
        this.searchView = searchView;
        this.scrollView = scrollView;
        this.rvInstall = rvInstall;
        this.rvRun = rvRun;
        this.clBtn = clBtn;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.putAwayScrollView = putAwayScrollView;
        this.putAwayInstall = putAwayInstall;
        this.putAwayRun = putAwayRun;
        this.imgAd = imgAd;
        this.ivBannerAdClose = ivBannerAdClose;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.navigationView = navigationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return drawerLayout;
    }

    @NonNull
    public static MainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.main_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.appBar;
            ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.searchImage;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }
            id = R.id.scanBtn;
            ImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
            if (scanBtn == null) {
                break missingId;
            }
            id = R.id.shareBtn;
            ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }
            id = R.id.modeBtn;
            ImageView modeBtn = ViewBindings.findChildViewById(rootView, id);
            if (modeBtn == null) {
                break missingId;
            }
            id = R.id.passwordBtn;
            ImageView passwordBtn = ViewBindings.findChildViewById(rootView, id);
            if (passwordBtn == null) {
                break missingId;
            }
            id = R.id.addBtn;
            ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }
            id = R.id.searchView;
            SearchAppView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.rvInstall;
            LinearLayout rvInstall = ViewBindings.findChildViewById(rootView, id);
            if (rvInstall == null) {
                break missingId;
            }
            id = R.id.rvRun;
            LinearLayout rvRun = ViewBindings.findChildViewById(rootView, id);
            if (rvRun == null) {
                break missingId;
            }
            id = R.id.clBtn;
            ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
            if (clBtn == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.putAwayScrollView;
            NestedScrollView putAwayScrollView = ViewBindings.findChildViewById(rootView, id);
            if (putAwayScrollView == null) {
                break missingId;
            }
            id = R.id.putAwayInstall;
            LinearLayout putAwayInstall = ViewBindings.findChildViewById(rootView, id);
            if (putAwayInstall == null) {
                break missingId;
            }
            id = R.id.putAwayRun;
            LinearLayout putAwayRun = ViewBindings.findChildViewById(rootView, id);
            if (putAwayRun == null) {
                break missingId;
            }
            id = R.id.imgAd;
            ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
            if (imgAd == null) {
                break missingId;
            }
            id = R.id.ivBannerAdClose;
            ImageView ivBannerAdClose = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerAdClose == null) {
                break missingId;
            }
            id = R.id.loadingLayout;
            View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayoutView == null) {
                break missingId;
            }
            IncludedLayoutBinding loadingLayout = IncludedLayoutBinding.bind(loadingLayoutView);
            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.navigation_view;
            FrameLayout navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }
            return new MainViewBinding((DrawerLayout) rootView, appBar, searchImage, scanBtn, shareBtn, modeBtn, passwordBtn, addBtn, searchView, scrollView, rvInstall, rvRun, clBtn, recyclerView, viewPager, putAwayScrollView, putAwayInstall, putAwayRun, imgAd, ivBannerAdClose, loadingLayout, loadingView, navigationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
