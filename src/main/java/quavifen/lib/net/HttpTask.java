/*
 * Empty AsyncTask base with the same three type parameters, adding no behavior.
 */
package quavifen.lib.net;

import android.os.AsyncTask;

public abstract class HttpTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
