/*
 * Inflates fragment_3 and makes its rel_all view a single button. A tap stores "1" through
 * SP.setLogo, opens Activity_Login, runs AnimationUtil's finish animation and finishes the host
 * activity.
 */
package com.tortelin.boc_juke.ui.ViewPages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.util.AnimationUtil;
import com.tortelin.boc_juke.util.SP;

public class Fragment3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_3, container, false);

        view.findViewById(R.id.rel_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SP.setLogo(getActivity(),"1");
                startActivity(new Intent(getActivity(),Activity_Login.class));
                AnimationUtil.finishActivityAnimation(getActivity());
                // Finishing the host removes it from the back stack, so pressing Back in the login
                // screen does not return here.
                getActivity().finish();
            }
        });

        return view;
    }
}
