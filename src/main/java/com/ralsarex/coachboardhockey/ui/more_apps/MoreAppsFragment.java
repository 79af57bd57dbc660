/*
 * Shows the list of other apps and hands loading and click handling to a MoreAppsPresenter.
 * onCreateView inflates the layout and binds the list and toolbar. onActivityCreated then installs
 * the toolbar as the action bar, builds the adapter, attaches this fragment to the presenter and
 * asks it to load. The presenter answers through showApps and showMessage. Row taps travel from
 * the adapter back here and on to the presenter by position, and onDestroyView detaches the view
 * from the presenter.
 */
package com.ralsarex.coachboardhockey.ui.more_apps;

import app.injection.BaseView;

import moreapps.MoreAppsPresenter;
import moreapps.MoreAppsView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.more_apps.adapter.MyAppsListAdapter;

import decoration.DividerDecoration;

import java.util.List;

public class MoreAppsFragment extends Fragment implements BaseView, MoreAppsView, MyAppsListAdapter.OnAppItemClickListener{
    @BindView(R.id.rv_apps_list)RecyclerView rvAppsList;
    @BindView(R.id.toolbar)Toolbar toolbar;
    MyAppsListAdapter adapter;
    /**
     * Not created here: MoreAppsFragmentInjector.injectPresenter must set it before
     * onActivityCreated, because attachView and loadApps are called on it there.
     */
    MoreAppsPresenter presenter;

    public static MoreAppsFragment newInstance() {
        return new MoreAppsFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.more_apps);

        // The adapter is built and set on the list before loadApps below, so showApps has an
        // adapter to fill by the time the presenter answers.
        adapter = new MyAppsListAdapter(this, getActivity());
        rvAppsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAppsList.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.cbh_divider));
        rvAppsList.setAdapter(adapter);
        presenter.attachView(this);
        presenter.loadApps();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_hockey_apps, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }

        // Returns true for every item id, not only home, so each selection is reported as handled.
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        presenter.onAppClicked(position);
    }

    @Override
    public void showApps(List apps) {
        adapter.setItems(apps);
        // setItems only swaps the list reference, so this call is what makes the rows redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
