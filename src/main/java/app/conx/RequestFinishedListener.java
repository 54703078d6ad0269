/*
 * Refreshes the fragment's project list once a finished request's path is /me/ and its key is 5;
 * every other finished request is ignored.
 */
package app.conx;

import app.net.FinishCallback;
import app.net.NetRequest;

public final class RequestFinishedListener implements FinishCallback
{
  public final ProjectFragment fragment;

  public RequestFinishedListener(final ProjectFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onRequestFinished(final NetRequest request, final int serialKey)
  {
    final ProjectFragment fragment = this.fragment;
    if ("/me/".equals(request.path) && serialKey == 5)
      fragment.refreshList();
  }
}
