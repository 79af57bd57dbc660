/*
 * A dialog that lists saved tactics, grouped under header rows, and lets the user pick one. Both
 * onCreateDialog and onCreateView inflate the same layout and bind the list and progress bar.
 * onActivityCreated builds the adapter, attaches this view to the presenter and asks it for the
 * list. The presenter then calls back through showProgress, showTactics and showMessage. The
 * presenter must already be injected before onActivityCreated runs, and it is detached again in
 * onDestroyView.
 */
package com.ralsarex.coachboardhockey.ui.tactics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tactics.TacticsView;

import tactics.TacticsPresenter;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.ui.tactics.adapter.TacticsListAdapter;

import decoration.DividerDecoration;

import app.injection.BaseView;

import java.util.List;

public class TacticsFragment extends DialogFragment implements  BaseView, TacticsView, TacticsListAdapter.TacticItemClickListener {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tactics_list)
    RecyclerView rvTacticsList;

    TacticsListAdapter adapter;

    TacticsPresenter presenter;


    @Override
    public void showMessage(String message) {
        Toast.makeText(this.getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The event is logged with no parameters before the presenter is asked to load.
        App.getInstance().analytics.logEvent("tactic_loaded",null);
        // The position counts header rows too, because it comes straight from the adapter's mixed
        // list.
        presenter.loadTactic(position);
    }

    @Override
    public void showProgress(boolean isProgressStart) {
        progressBar.setVisibility(isProgressStart ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTactics(List tacticsList) {
        // The adapter keeps this list reference rather than a copy. Every row is then redrawn,
        // since no per-item change is reported.
        adapter.setItems(tacticsList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new TacticsListAdapter(this, getActivity());
        rvTacticsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTacticsList.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider));
        rvTacticsList.setAdapter(adapter);
        // The view is attached before loading is requested, so that the presenter's callbacks have
        // a view to reach.
        presenter.attachView(this);
        presenter.loadTactics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tactics, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops presenter callbacks from touching the bound views after they are
        // destroyed.
        presenter.detachView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The parent is null because the dialog supplies no container for the inflated view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_tactics, null);
        ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(getActivity());
        // A window feature must be requested before content is set on the dialog, so this line has
        // to stay above setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return dialog;
    }
}
