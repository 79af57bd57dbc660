/*
 * Shows the saved tactics as a divided vertical list in a dialog with no title, and acts as the
 * view side of a presenter. Once the activity exists, the fragment wires the adapter into the
 * list, attaches itself to the presenter and asks it to load. The presenter then calls back
 * showProgress, showTactics or showMessage. A tapped row hands only its position to the presenter,
 * and the presenter is detached in onDestroyView.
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

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.tactics.adapter.TacticsListAdapter;

import app.injection.BaseView;

import decoration.DividerDecoration;

import tactics.TacticsView;

import tactics.TacticsPresenter;

import java.util.List;

public class TacticsListDialogFragment extends DialogFragment implements BaseView, TacticsView, TacticsListAdapter.TacticItemClickListener {

    /**
     * Filled by ButterKnife from the inflated layout; null until a bind call runs.
     */
    @BindView(R.id.rvTacticsList)
    RecyclerView rvTacticsList;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Must be set before onActivityCreated runs, because it is used there without a null check.
     */
    TacticsPresenter presenter;
    TacticsListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_fragment_tactics_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    // Sets up the list and asks the presenter for the tactics.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Passing this fragment as the listener routes row taps to onItemClick.
        adapter = new TacticsListAdapter(this, getActivity());

        rvTacticsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTacticsList.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.list_divider));
        rvTacticsList.setAdapter(adapter);

        // Attaching before loading gives the presenter a view to send its results to.
        presenter.attachView(this);
        presenter.loadTactics();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), R.string.database_error_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTactics(List data) {
        adapter.setItems(data);
        // The full refresh makes the RecyclerView rebind every visible row against the new list.
        adapter.notifyDataSetChanged();
    }

    // Detaches the presenter when the fragment's view goes away.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Inflated with no parent because the dialog does not exist yet; binding here points the
        // fields at the views this dialog shows.
        View root = getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_tactics_list, null);
        ButterKnife.bind(this, root);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        return dialog;
    }

    @Override
    public void showProgress(boolean state) {
        // GONE rather than INVISIBLE also frees the space the bar would take.
        progressBar.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Only the position is passed, so it must index the same list last given to setItems.
        presenter.loadTactic(position);
    }
}
