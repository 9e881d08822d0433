package actycmd;

import androidx.fragment.app.Fragment;

/** A fragment that hands out itself, typed. */
public interface SelfReference {
    Fragment getSelf();
}
