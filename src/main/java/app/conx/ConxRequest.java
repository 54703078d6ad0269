/*
 * Builds HTTP requests that send an optional JSON text body as UTF-8 and parse each reply into a
 * JSONObject. The short constructors chain to the five-argument one, and the session-aware ones
 * then set a shared AuthService and a request kind. getHeaders uses that kind to copy, edit in
 * place or pass through the session's header map. deliverResponse hands parsed results to the
 * stored listener.
 */
package app.conx;

import app.http.HeaderParser;
import app.net.Messages;
import app.net.NetRequest;
import app.net.NetworkResponse;
import app.net.ParsedResponse;
import app.net.ResponseListener;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.Response.ErrorListener;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConxRequest extends NetRequest
{
  public AuthService session;
  public final Object lock = new Object();
  public final ResponseListener listener;
  public final String body;

  /**
   * Selects the header handling in getHeaders; constructors that set no kind leave it at 0.
   */
  public int requestKind;

  public ConxRequest(final AuthService session, final String url, final ResponseListener listener,
      final ErrorListener error, final int kind)
  {
    this(url, listener, error);
    this.requestKind = kind;
    this.session = session;
  }

  public ConxRequest(final AuthService session, final String url, final JSONObject body,
      final ResponseListener listener, final ErrorListener error, final int kind)
  {
    this(url, body, listener, error);
    this.requestKind = kind;
    this.session = session;
  }

  public ConxRequest(final String url, final ResponseListener listener, final ErrorListener error)
  {
    this(0, url, null, listener, error);
  }

  public ConxRequest(final int method, final String url, final String requestBody,
      final ResponseListener listener, final ErrorListener error)
  {
    super(method, url, error);
    this.listener = listener;
    this.body = requestBody;
  }

  public ConxRequest(final String url, final JSONObject jsonRequest,
      final ResponseListener listener, final ErrorListener error)
  {
    // Serializes the JSON object once, here, and sends that text as the body with method code 1; a
    // null jsonRequest throws before the request is built.
    this(1, url, jsonRequest.toString(), listener, error);
  }

  public ConxRequest(final AuthService session, final JSONObject body, final RequestCallback listener,
                   final LoadErrorListener error)
  {
    // Login request with kind 0, so getHeaders sends a copy of the session headers without
    // Authorization.
    this("https://conx.leica-geosystems.com/api/one/v1/login/", body, listener, error);
    this.requestKind = 0;
    this.session = session;
  }

  public ConxRequest(final AuthService session, final TaskCallback listener,
                   final LoadErrorListener error)
  {
    // Profile request to the /me/ path with no body; kind 1 makes getHeaders attach the session
    // token to the shared headers.
    this("https://conx.leica-geosystems.com/api/one/v1/me/", listener, error);
    this.requestKind = 1;
    this.session = session;
  }

  @Override
  public final void deliverResponse(final Object response)
  {
    ResponseListener listener;
    // The listener is read under the lock and called outside it, so the callback never runs while
    // the lock is held; a null listener drops the response.
    synchronized (this.lock)
    {
      listener = this.listener;
    }
    if (listener != null)
    {
      listener.onResponse(response);
    }
  }

  @Override
  public final byte[] getBody()
  {
    final String body = this.body;
    if (body == null)
    {
      return null;
    }
    final String paramsEncoding = "utf-8";
    try
    {
      return body.getBytes(paramsEncoding);
    }
    catch (UnsupportedEncodingException e)
    {
      // A failed encoding is logged and yields null, the same result as having no body.
      Log.wtf("Volley", Messages.format("Unsupported Encoding while trying to get the bytes of %s using %s",
          body, paramsEncoding));
      return null;
    }
  }

  @Override
  public final String getBodyContentType()
  {
    return "application/json; charset=utf-8";
  }

  @SuppressWarnings("unchecked")
  @Override
  public final HashMap getHeaders() {
    // Kind 1 puts the token on the session's own header map, where the later requests of the
    // session find it; the login (kind 0) sends a copy without it, so no stale token goes along.
    switch (this.requestKind) {
      case 0:
      {
        final HashMap headers = new HashMap((Map) session.headers);
        headers.remove("Authorization");
        return headers;
      }
      case 1:
      {
        final AuthService session = this.session;
        ((HashMap) session.headers).remove("Content-Type");
        final HashMap headers = (HashMap) session.headers;
        headers.put("Authorization", "Token " + (String) session.token);
        return headers;
      }
      case 2:
        // Kinds 2 to 5 and any other value return the session's live map, so they carry whatever
        // token kind 1 last put there.
        return (HashMap) session.headers;
      case 3:
        return (HashMap) session.headers;
      case 4:
        return (HashMap) session.headers;
      case 5:
        return (HashMap) session.headers;
      default:
        return (HashMap) session.headers;
    }
  }

  @Override
  public final byte[] getBodyBytes()
  {
    return getBody();
  }

  @SuppressWarnings("unchecked")
@Override
  public final ParsedResponse parseNetworkResponse(final NetworkResponse response)
  {
    try
    {
      // Decodes the bytes with the charset HeaderParser picks from the headers, given UTF-8 as
      // default, then requires a JSON object: a JSON array or malformed text becomes a ParseError.
      final String jsonString = new String((byte[]) response.data,
          HeaderParser.parseCharset("utf-8", (Map) response.headers));
      final JSONObject json = new JSONObject(jsonString);
   return new ParsedResponse(json, HeaderParser.parseCacheHeaders(response));
    }
    catch (UnsupportedEncodingException e)
    {
      return new ParsedResponse(new ParseError(e));
    }
    catch (JSONException e)
    {
      return new ParsedResponse(new ParseError(e));
    }
  }
}
