/*
 * Shows a right-side dialog that lists users passed in the "list" argument, grouped by the initial
 * letter of each name, and returns the ones marked as chosen. onCreateView styles the window,
 * binds the views and calls initData, which converts each List_user into a Contact with a letter
 * and sorts them for PaiBanAdapter. onResume then sizes the window. Pressing commit copies the
 * chosen contacts back into List_user objects, hands them to the registered OnUserSelectedListener
 * and closes the dialog.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.List_user;
import com.velrevio.sgj.oper.sort.ChineseToEnglish;
import com.velrevio.sgj.oper.sort.CompareSort;
import com.velrevio.sgj.oper.sort.Contact;
import com.velrevio.sgj.oper.sort.OnItemSelectedListener;
import com.velrevio.sgj.oper.sort.OnUserSelectedListener;
import com.velrevio.sgj.oper.sort.PaiBanAdapter;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaiBanUserDialogFragment2 extends DialogFragment {

    @BindView(R.id.lv_contact)
    ListView lvContact;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    Unbinder unbinder;
    /**
     * Holds the parcelable list read from the arguments; it is replaced in initData, so the
     * initial empty list is only a placeholder.
     */
    private ArrayList<List_user> list = new ArrayList<>();
    /**
     * Contacts built from list; the same objects feed the adapter and are read again on commit, so
     * their choose flags decide what is returned.
     */
    private ArrayList<Contact> users = new ArrayList<>();
    private ArrayList<List_user> chooseList=new ArrayList<>();
    private PaiBanAdapter adapter;
    /**
     * Must be set through setOnUserSelectedListener before commit is pressed, because
     * onViewClicked calls it without a null check.
     */
    private OnUserSelectedListener listener;

    public PaiBanUserDialogFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout draw its own edges, and
        // dimAmount 0.5 half-darkens the screen behind the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialog_fragment_animation);
        getDialog().getWindow().getAttributes().dimAmount = 0.5f;
        View view = inflater.inflate(R.layout.fragment_paiban_user, null);
        // Binding must come before initData, which uses lvContact.
        unbinder = ButterKnife.bind(this, view);

        initData();

        return view;
    }

    private void initData() {

        // Requires arguments holding a parcelable ArrayList under "list"; a missing bundle or key
        // fails in the loop below.
        list = this.getArguments().getParcelableArrayList("list");
        Utils.print(new Gson().toJson(list));


        users.clear();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isChoose()){
                chooseList.add(list.get(i));
            }
            Contact user = new Contact();
            user.setName(list.get(i).getUser_name());
            user.setId(list.get(i).getUser_id());
            user.setChoose(list.get(i).isChoose());

            // Requires getFirstSpell to return at least one character, since substring(0, 1)
            // throws on an empty result.
            String name = list.get(i).getUser_name();

            //转成英文，并取第一个字母
            String firstSpell = ChineseToEnglish.getFirstSpell(name).substring(0, 1).toUpperCase();
            // Only an uppercase A to Z initial is kept as a section letter; for example "Z" stays
            // "Z", while a digit or symbol falls into the "#" group.
            if (firstSpell.matches("[A-Z]")) {
                user.setLetter(firstSpell);
            } else {
                user.setLetter("#");
            }

            users.add(user);
        }

        Collections.sort(users, new CompareSort());
        adapter = new PaiBanAdapter(getActivity());
        if(adapter!=null){
            adapter.setData(users);
            lvContact.setAdapter(adapter);
            adapter.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onSelected(String letter) {
                }
            });
        }
    }
    public void setOnUserSelectedListener(OnUserSelectedListener listener){
        this.listener=listener;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Pins the dialog to the right edge and gives it three fifths of the screen width at full
        // height; a 1080 px wide screen gives 1080*3/5 = 648 px.
        getDialog().getWindow().setGravity(Gravity.RIGHT);
        // 设置dialog的宽高
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        int width = dm.widthPixels; // 屏幕宽度（像素）
        getDialog().getWindow().setLayout(width*3/5, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Fresh List_user objects carry only id and name, taken from contacts whose choose flag is
        // set at click time; all other fields are left unset.
        List<List_user> cc=new ArrayList<>();
        for (int i=0;i<users.size();i++){
            if(users.get(i).isChoose()){
                List_user list_user = new List_user();
                list_user.setUser_id(users.get(i).getId());
                list_user.setUser_name(users.get(i).getName());
                cc.add(list_user);
            }
        }
        // The second argument is always a new empty list.
        listener.onSelected(cc,new ArrayList<List_user>());
        dismiss();
    }
}
