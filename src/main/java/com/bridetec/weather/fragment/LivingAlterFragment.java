/*
 * A dialog built only from its arguments: newInstance packs the title, tips and icon resource into
 * a Bundle, and onCreateView reads them back into the layout. Because the values live in the
 * arguments rather than in fields, they are restored when the system recreates the fragment.
 */
package com.bridetec.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bridetec.weather.R;

/**
 * Tips dialog of one live-index item: its icon, title and tips, closed by its button.
 */
public class LivingAlterFragment extends DialogFragment {

    public static LivingAlterFragment newInstance(String title, String tips, int iconRes) {
        LivingAlterFragment fragment = new LivingAlterFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("tips", tips);
        args.putInt("icon", iconRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_living_alter, container, false);
        // Arguments are set only by newInstance; a fragment created any other way has none and
        // fails on the next line.
        Bundle args = getArguments();
        ((ImageView) view.findViewById(R.id.iv_alter_icon)).setImageResource(args.getInt("icon"));
        ((TextView) view.findViewById(R.id.tv_alter_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.tv_alter_tips)).setText(args.getString("tips"));
        // dismiss closes only this dialog, leaving the hosting screen as it was.
        view.findViewById(R.id.tv_alter_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
