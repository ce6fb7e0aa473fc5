package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in: arouter-api 1.5.2 starts activities through the support library, which jetifier would map to androidx. */
public class ActivityCompat {
  public static void startActivity(Context context, Intent intent, Bundle options) {
    androidx.core.content.ContextCompat.startActivity(context, intent, options);
  }
}
