/*
 * Combines a tab strip and a ViewPager, both inflated from one binding, and fills the pager either
 * with fragments wrapped in the inner TabFragmentAdapter or with a PagerAdapter supplied by the
 * caller. onFinishInflate copies the bound tab view and pager into the tabView and viewPager
 * fields. getTabView and getViewPager throw until that has happened, so setFragments and
 * setAdapterAndTabs must run only after inflation completes. In both paths the pager gets its
 * adapter first, then the tab layout is linked to the pager and given one TabItem per title.
 */
package com.dalrotia.mdp.uikit.tabviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalrotia.mdp.uikit.tabview.TabView;
import com.dalrotia.mdp.uikit.tabview.tablayout.CustomTabLayout;

import databinding.TabViewPagerBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import mo.k_2;

import tabhost.TabLayoutHost;

import tabs.TabItem;

public final class TabViewPager extends LinearLayout {

    private TabViewPagerBinding binding;

    /**
     * Set from the binding in onFinishInflate and read through getTabView, which throws while it
     * is still null.
     */
    public TabLayoutHost tabView;

    public ViewPager viewPager;

    /**
     * Inflates with attachToRoot true, so the binding's views become children of this
     * LinearLayout; tabView and viewPager stay null until onFinishInflate runs.
     */
    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);

        binding = TabViewPagerBinding.inflate(inflater, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The binding types this view as TabView, but it is stored as a TabLayoutHost, so later
        // code casts it back to TabView to call setVisibility and setup.
        TabView tabView = binding.tabview;
        setTabView(tabView);

        ViewPager viewpager = binding.viewpager;

        setViewPager(viewpager);
    }

    /**
     * Builds a fresh adapter on each call and installs it, replacing any adapter already on the
     * pager. An empty list gives an adapter whose count is zero.
     */
    private void setupFragments (FragmentManager fragmentManager, List<? extends Fragment> fragmentList) {
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(fragmentManager);

        int index = 0;

        for (Object element : fragmentList) {
            if (index < 0) {
                k_2.p();
            }

            //ToDo: verify why element is not being used in any of the methods ??
            Fragment fragment = (Fragment) element;

            // Reads by index, so adapter positions match list positions: the list [A, B] gives
            // getItem(0) = A and getItem(1) = B.
            fragmentAdapter.addFragment(fragmentList.get(index));

            index++;
        }

        getViewPager().setAdapter(fragmentAdapter);
    }

    private void setupTabs (List<String> tabTitles) {
        // The tab layout is linked to the pager before the tab items are built.
        CustomTabLayout.setupWithViewPager$default(getTabView().getTabLayout(), getViewPager(), false, 2, null);

        ArrayList tabItemList = new ArrayList();
        for (String title : tabTitles) {

            // Each TabItem gets only the title; its first argument is null. Items keep the order
            // of tabTitles.
            tabItemList.add(new TabItem(null, title, 1, null));
        }

        ((TabView) getTabView()).setup(tabItemList);
    }

    /**
     * Replaces any adapter previously set on the pager.
     */
    private void setupViewPager(PagerAdapter customAdapter) {
        getViewPager().setAdapter(customAdapter);
    }

    // Bit 3 of the mask set means isVisible was left out and defaults to true.
    public static void setFragments$default(TabViewPager pager, FragmentManager fragmentManager, List fragmentList, List titleList, boolean flag, int param, Object obj) {
        // Only bit 3 (value 8) is tested. With param 8 or 9, isVisible becomes true whatever flag
        // is; with param 0, flag is passed through. obj is ignored.
        pager.setFragments(fragmentManager,fragmentList,titleList,(param & 8) != 0 ? true : flag);
    }

    /**
     * a method to setup fragments for the view pager
     * <p>
     * @param childFragmentManager child fragment manager needed to setup adapter for fragments.
     * @param fragmentList         list of fragments needed to be set for the view pager.
     * @param titles               list of tab titles for the view pager.
     * @param isVisible            flag to check if tabs needs to be visible or not.
     */
    public final void setFragments(FragmentManager childFragmentManager, List<? extends Fragment> fragmentList, List<String> titles, boolean isVisible) {
        Intrinsics.checkNotNullParameter(childFragmentManager, "childFragmentManager");
        Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
        Intrinsics.checkNotNullParameter(titles, "titles");

        // The pager gets its adapter before the tab view is touched, so the later linking sees the
        // new fragments.
        setupFragments(childFragmentManager, fragmentList);

        TabView tabView = (TabView) getTabView();
        // 0 and 8 are View.VISIBLE and View.GONE, so hidden tabs take up no layout space.
        int i = isVisible ? 0 : 8;
        tabView.setVisibility(i);

        // When isVisible is false, the tab layout is not linked and no tab items are made, but the
        // pager still keeps the fragment adapter set above.
        if (isVisible) {
            CustomTabLayout.setupWithViewPager$default(getTabView().getTabLayout(), getViewPager(), false, 2, null);

            ArrayList list = new ArrayList();

            for (Object element : titles) {

                list.add(new TabItem(null, (String) element, 1, null));

            }

            ((TabView) getTabView()).setup(list);
        }
    }

    /**
     * a method to setup a custom adapter for the view pager
     * <p>
     * @param customAdapter Custom implementation of Pager Adapter.
     * @param tabTitles     list of tab titles for the view pager.
     */
    public final void setAdapterAndTabs (PagerAdapter customAdapter, List<String> tabTitles) {
        // Both arguments are checked for null before the pager is changed.
        Intrinsics.checkNotNullParameter(customAdapter, "customAdapter");
        Intrinsics.checkNotNullParameter(tabTitles, "tabTitles");

        // The adapter must be in place before setupTabs links the tab layout to the pager.
        setupViewPager(customAdapter);
        setupTabs(tabTitles);
    }

    public final TabViewPagerBinding getBinding() {
        return this.binding;
    }

    /**
     * Before onFinishInflate this throws UninitializedPropertyAccessException, so the throw null
     * after it is never reached.
     */
    public TabLayoutHost getTabView() {
        TabLayoutHost tabLayoutHost = this.tabView;
        if (tabLayoutHost != null) {
            return tabLayoutHost;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tabView");
        throw null;
    }

    /**
     * Same guard as getTabView: it throws until onFinishInflate has stored the pager.
     */
    public ViewPager getViewPager() {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }

    public final void setBinding(TabViewPagerBinding tabViewPagerBinding) {
        Intrinsics.checkNotNullParameter(tabViewPagerBinding, "<set-?>");
        this.binding = tabViewPagerBinding;
    }

    public void setTabView(TabLayoutHost tabLayoutHost) {
        Intrinsics.checkNotNullParameter(tabLayoutHost, "<set-?>");
        this.tabView = tabLayoutHost;
    }

    public void setViewPager(ViewPager viewPager) {
        Intrinsics.checkNotNullParameter(viewPager, "<set-?>");
        this.viewPager = viewPager;
    }

    /**
     * Keeps fragments in insertion order. getCount is the list size, and getItem looks a fragment
     * up by index.
     */
    public final class TabFragmentAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();

        public TabFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0..size-1 throws IndexOutOfBoundsException from ArrayList.
            Fragment fragment = this.fragments.get(position);
            Intrinsics.checkNotNullExpressionValue(fragment, "fragmentList[position]");
            return fragment;
        }

        public final void addFragment(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            this.fragments.add(fragment);
        }
    }
}
