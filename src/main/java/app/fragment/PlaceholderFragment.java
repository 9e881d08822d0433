package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The page of a section whose own screen is not part of the build yet: it names the section. */
public class PlaceholderFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        TextView v = (TextView) inflater.inflate(resources.R.layout.section_placeholder, container, false);
        v.setText(resources.R.string.section_placeholder);
        return v;
    }
}
