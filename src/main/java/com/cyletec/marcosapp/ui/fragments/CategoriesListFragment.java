/*
 * Shows the frame categories in a pull-to-refresh list and opens frame selection for a tapped
 * category. onCreate builds a presenter over an interactor given a background executor and a
 * post-execution thread. The view is attached in onViewCreated and detached in onDestroy. Both
 * initUi and the swipe gesture ask the presenter for categories, and the loading and list methods
 * here are the view calls the presenter receives through attachView.
 */
package com.cyletec.marcosapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pedrogomez.renderers.RVRendererAdapter;
import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.executors.JobExecutor;
import com.cyletec.marcosapp.executors.PostExecutionThread;
import com.cyletec.marcosapp.executors.ThreadExecutor;
import com.cyletec.marcosapp.executors.UIThread;
import com.cyletec.marcosapp.interactors.GetFramesCategoriesInteractorImpl;
import com.cyletec.marcosapp.model.Category;
import com.cyletec.marcosapp.model.CategoryCollection;
import com.cyletec.marcosapp.ui.FrameSelectionActivity;
import com.cyletec.marcosapp.ui.presenters.CategoriesListPresenter;
import com.cyletec.marcosapp.ui.renderers.CategoryRenderer;
import com.cyletec.marcosapp.ui.renderers.CategoryRendererBuilder;
import com.cyletec.marcosapp.ui.views.CategoriesListView;

import java.util.ArrayList;

public class CategoriesListFragment extends BaseFragment implements CategoriesListView,
		SwipeRefreshLayout.OnRefreshListener, CategoryRenderer.OnCategoryClicked {

	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.categories_rv)
	RecyclerView categoriesRV;

	CategoriesListPresenter presenter;
	private RVRendererAdapter<Category> adapter;

	public CategoriesListFragment() {
	}

	public static CategoriesListFragment newInstance() {
		CategoriesListFragment fragment = new CategoriesListFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A retained fragment keeps this instance, and so the presenter built below, across
		// configuration changes: onCreate runs once, while onViewCreated runs again for each new
		// layout.
		setRetainInstance(true);
		if (getArguments() != null) {

		}
		// The interactor does its work on the job executor and hands results back through the UI
		// thread.
		ThreadExecutor threadExecutor = JobExecutor.getInstance();
		PostExecutionThread postExecutionThread = UIThread.getInstance();
		presenter = new CategoriesListPresenter(
				new GetFramesCategoriesInteractorImpl(threadExecutor, postExecutionThread));


	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Attaching here rather than in onCreate gives the presenter the fresh views each time the
		// layout is rebuilt, including after a rotation of this retained instance.
		presenter.attachView(this);
	}


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the instance is retained, onDestroy does not run on rotation, so the presenter
        // is only detached when the fragment is finally removed.
        presenter.detachView();
    }

    @Override
	protected void initLayout() {
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
		// The spinner starts at 0 and settles 100 pixels down, without scaling.
		swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
		categoriesRV.setHasFixedSize(true);
		categoriesRV.setLayoutManager(new LinearLayoutManager(getActivity()));
	}

	@Override
	protected int getContentView() {
		return R.layout.fragment_category;
	}

	@Override
    public void setFragmentTitle() {
		getActivity().setTitle(R.string.frame_categories);
	}

	@Override
	protected String getScreenName() {
		return "CategoriesList";
	}

	@Override
	public void showLoading() {
		// Uses the swipe layout's own spinner, so a load started in code looks the same as a pull.
		swipeRefreshLayout.setRefreshing(true);
	}

	@Override
	public void hideLoading() {
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void showFramesCategories(ArrayList<Category> categoryList) {
		// This fragment is handed to the renderer builder as the click receiver for each category
		// row.
		CategoryRendererBuilder categoryRendererBuilder =
				new CategoryRendererBuilder(getActivity(), this);

		// A new adapter is built on every delivery and replaces the old one, so the list is
		// swapped as a whole rather than updated.
		adapter = new RVRendererAdapter<>(categoryRendererBuilder,
                new CategoryCollection(categoryList));
		categoriesRV.setAdapter(adapter);
	}

	@Override
	public void initUi() {
		getFrameCategories();
	}

	@Override
	public Context getViewContext() {
		return getActivity();
	}

	@Override
	public void onRefresh() {
		// A pull reloads through the same presenter call as the first load.
		getFrameCategories();
	}

	private void getFrameCategories() {
		presenter.getFramesCategories();
	}

	@Override
	public void onCategoryClicked(Category category) {

		// The tapped category's images are passed to the frame selection screen as an ArrayList.
		startActivity(FrameSelectionActivity.getCallingIntent(getActivity(),
				new ArrayList<>(category.getCyletecImages())));
	}
}
