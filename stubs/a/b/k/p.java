package a.b.k;

import unnamed.HostActivity;

/** Stand-in for appcompat's AppCompatActivity. */
public class p extends HostActivity {
}
