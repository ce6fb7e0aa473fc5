package android.support.v4.app;

/** Stand-in: arouter-compiler 1.5.2 looks this type up (jetifier would map it to androidx); never instantiated. */
public class Fragment {}
