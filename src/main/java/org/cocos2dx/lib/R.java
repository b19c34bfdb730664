package org.cocos2dx.lib;

/**
 * <p>Wrapper class that holds all resource classes to provide access to consistent
 * interface which can be used in library projects.</p>
 */
public final class R {

    /**
     * <p>Private constructor to avoid instantiation.</p>
     */
    private R() {
    }

    /**
     * <p>Stub class to handle access to String resources.</p>
     */
    public static final class string {

        /**
         * <p>ID for resource "done" in string.xml.</p>
         */
        public static final int done = 2131492904;

        /**
         * <p>ID for resource "go" in string.xml.</p>
         */
        public static final int go = 2131492905;

        /**
         * <p>ID for resource "next" in string.xml.</p>
         */
        public static final int next = 2131492963;

        /**
         * <p>ID for resource "search" in string.xml.</p>
         */
        public static final int search = 2131492964;

        /**
         * <p>ID for resource "send" in string.xml.</p>
         */
        public static final int send = 2131492966;

        /**
         * <p>Private constructor to prevent external access.</p>
         */
        private string() {
        }
    }
}
