// Stand-in for Luban (top.zibin.luban), written for this project: only the members the app uses.
package top.zibin.luban;

/** false: the file is handed back as it is, not compressed. */
public interface CompressionPredicate {
    boolean apply(String path);
}
