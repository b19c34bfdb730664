package com.zenvezo.scdcg;

public final class Manifest {
    public static final class permission {
        /**
         * This permission name uses the com.dorreria.hrt prefix, not this class's package.
         */
        public static final String TT_PANGOLIN="com.dorreria.hrt.openadsdk.permission.TT_PANGOLIN";
    }
}
