/*
 * Shows a dialog on the right of the screen with a fully expanded tree of nodes fetched from the
 * server, and reports the node the user long-presses. onCreateView styles the window, reads
 * "companyId" and "tId" from the arguments, and starts the request in initData. The callback
 * parses the "msg" array into list, and initView turns that list into TreeNodes through
 * getChildData and adds the tree view to container. A listener set through setOnTreeSelectListener
 * receives the choice, and then the dialog dismisses itself. onDestroyView cancels a pending
 * request before it unbinds the views.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.dnx.module_IECM.bean.Children;
import com.velrevio.dnx.module_IECM.impl.OnTreeSelectListener;
import com.velrevio.dnx.module_IECM.tree.MyTreeHolder;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.R;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe 树  界面
 */

public class TreeDialogFragment extends DialogFragment {
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * A new root is created on every initView, so the previous tree is not reused.
     */
    TreeNode root;

    private List<Children> list = new ArrayList<>();
    private String companyId = "";
    private String tId = "";
    Unbinder unbinder;
    private OnTreeSelectListener listener;
    /**
     * Kept so that onDestroyView can cancel a request that is still running.
     */
    private Call<JsonObject> treeCall;

    public TreeDialogFragment(){
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialog_fragment_animation);
        // Dims the activity behind the dialog to half strength.
        getDialog().getWindow().getAttributes().dimAmount = 0.5f;

        View v = inflater.inflate(R.layout.fragment_treeview, null);
        unbinder = ButterKnife.bind(this, v);

        companyId = getArguments().getString("companyId");
        tId = getArguments().getString("tId");

        initData();
        return v;
    }

    private void initData() {

        Map<String, String> map = new HashMap<>();
        map.put("devId", companyId);
        map.put("typeId", "526");
        // companyId is sent under the key "devId", together with a fixed "typeId".
        treeCall = RetrofitManager2.getInstance().createReq(ApiService2.class).getCompanyTree(map);
        treeCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // An empty body is ignored, so no tree is shown and no error appears.
                        if (response.body() == null) return;
                        Utils2.print(response.body().toString());

                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Only code "1" builds the tree; any other code leaves the container
                            // empty, and JSON errors are only printed.
                            if (jsonObject.getString("code").equals("1")) {
                                JSONArray array = jsonObject.getJSONArray("msg");
                                Gson gson = new Gson();
                                // Gson returns a new list, which replaces the field instead of
                                // filling it.
                                list = gson.fromJson(array.toString(),
                                        new TypeToken<List<Children>>() {}.getType());
                                Utils2.print(new Gson().toJson(list));
                                // The tree is built inside the callback, so it appears only after
                                // the response arrives.
                                initView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    /**
     * Walks the data depth-first. Each Children item becomes a node under the given parent, and
     * its own children are added under that node by recursion. A null or empty children list ends
     * that branch. Every item is wrapped together with the same tId.
     */
    private void getChildData(List<Children> data_up, TreeNode root) {
        for (int i = 0; i < data_up.size(); i++) {
            TreeNode node = new TreeNode(new MyTreeHolder.IconTreeItem(data_up.get(i), tId));
            root.addChildren(node);
            if (data_up.get(i).getChildren() != null && data_up.get(i).getChildren().size() != 0) {
                getChildData(data_up.get(i).getChildren(), node);
            }
        }
    }

    private void initView() {
        root = TreeNode.root();
        getChildData(list, root);

        AndroidTreeView tView = new AndroidTreeView(getActivity(), root);
        tView.setDefaultViewHolder(MyTreeHolder.class);
        tView.setDefaultAnimation(true);

        // A plain tap has no custom action here; a node is picked only by a long press.
        tView.setDefaultNodeClickListener(new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode node, Object value) {
            }
        });

        tView.setDefaultNodeLongClickListener(new TreeNode.TreeNodeLongClickListener() {
            @Override
            public boolean onLongClick(TreeNode node, Object value) {
                MyTreeHolder.IconTreeItem item = (MyTreeHolder.IconTreeItem) value;
                // Only items whose EXPAND_TYPE is "2" can be picked. The listener receives the
                // item text, tdata and sub data type, and then the dialog closes. Any other item
                // shows a toast saying it cannot be selected now. Returning true marks the long
                // press as handled.
                if (item.bean.getEXPAND_TYPE().equals("2")) {
                    listener.select(item.text, item.bean.getTdata(), item.bean.getSub_data_type());
                    dismiss();
                } else {
                    Utils2.showTs("当前无法选择");
                }
                return true;
            }
        });
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        container.addView(tView.getView());
        // Runs after the view is added, so all levels open expanded.
        tView.expandAll();
    }

    public void setOnTreeSelectListener(OnTreeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is pinned to the right edge. Its width is five sixths of the screen with
        // integer math: 1080 px gives 1080*5/6 = 900. Multiplying first matters, because 5/6 on
        // its own is 0.
        getDialog().getWindow().setGravity(Gravity.RIGHT);
        int px = getActivity().getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().setLayout(px * 5/6, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never reached initData.
        if (treeCall != null) {
            treeCall.cancel();
        }
        unbinder.unbind();
    }
}
