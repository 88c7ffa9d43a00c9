/*
 * Sends a SOAP XML body by HTTPS POST to one fixed URL and turns the reply into a Response with
 * the parser of the given Method. The work runs in an AsyncTask. The async path hands the result
 * to an UpdateService callback in onPost. The sync path starts the task, waits up to 10 seconds,
 * then reads the result that the task stored in its AsyncRunnable. Reply text is unescaped twice
 * before parsing and is also kept on the Response as its XML.
 */
package _pl.draralia.ws;

import _pl.draralia.ws.method.Method;
import _pl.draralia.ws.response.Response;

import android.os.AsyncTask;
import android.util.Log;

import com.weldanor.utils.db.embeded.UpdateService;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.text.StringEscapeUtils;

@SuppressWarnings("unchecked")
public class ServiceExecutor {
    public ServiceExecutor(String url){urlString = url;}

    private final String urlString;
    /**
     * Set by each request to the connection it opens, and disconnected at the end of that request.
     */
    private HttpsURLConnection client;




    /**
     * Returns at once. The result reaches resultCallback on the main thread, or is only stored in
     * the runnable when resultCallback is null.
     */
    public void postInBackgroundAsync(Method method, ToSoap toSoap, final UpdateService.Callback resultCallback) {
        RequestTask.invokeAsync(new AsyncRunnable<Response>() {
            @Override
            public Response doInBackground() throws Exception {

                try {
                    Log.d("URL_1", urlString);
                    URL url = new URL(urlString);
                    client = (HttpsURLConnection) url.openConnection();
                    client.setDoOutput(true);
                    client.setDoInput(true);
                    client.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
                    client.setRequestProperty("Accept", "application/json");
                    client.setRequestMethod("POST");
                    // The body is flushed but not closed. Asking for the response code below is
                    // what completes the exchange.
                    OutputStream os = new BufferedOutputStream(client.getOutputStream());
                    Log.d("REQUEST_1",toSoap.toSoap());
                    os.write(toSoap.toSoap().getBytes());
                    os.flush();
                } catch (Exception e) {
                    Log.e("Encoding Exception",e.getMessage(),e);
                }
                Log.d("RESP_CODE",client.getResponseCode()+" "+client.getResponseMessage());
                // For HttpURLConnection, getInputStream throws on error statuses (400 and up), so
                // on those codes this path ends with a null result.
                InputStream is = client.getInputStream();
                String payload = getStreamToString(is);

                // The error body is read here only so that it is logged. Its text is dropped.
                if (client.getErrorStream() != null) {

                    InputStream inputStream = client.getErrorStream();
                    getStreamToString(inputStream);
                }
                // parseResponse returns null on malformed XML, which is why setXml is guarded.
                Response response = method.parseResponse(payload);
                if (response != null) response.setXml(payload);
                is.close();
                client.disconnect();
                return response;
            }
            @Override
            public void onPost(Response result) {
                super.onPost(result);
                // Calling super first stores the result, so getResult matches what the callback
                // receives.
                if (resultCallback != null) resultCallback.callback(result);
            }
        });
    }

    /**
     * Lines are joined without separators, so line breaks are dropped. Entities are unescaped
     * twice, so "&amp;lt;" becomes "&lt;" and then "<". This lets doubly escaped markup reach the
     * parser as plain tags.
     */
    private String getStreamToString(InputStream is) throws IOException {
        StringBuilder builder = new StringBuilder();
        // Decodes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        for (String line = reader.readLine();
             line != null;
             line = reader.readLine()) {
            builder.append(line);
            Log.d("-------------- ", line);
        }
        String payload = StringEscapeUtils.unescapeHtml4(StringEscapeUtils.unescapeHtml4(builder.toString()));
        Log.d("RESP", payload);
        return payload;
    }

    /**
     * Returns null when the request fails, the 10-second wait runs out, or the reply cannot be
     * parsed. Otherwise it returns the parsed Response.
     */
    public Object postInBackgroundSync(Method method, ToSoap toSoap) {
        AsyncRunnable<Response> runnable = new AsyncRunnable<Response>() {
            @Override
            public Response doInBackground() {
                URL url = null;
                try {
                    url = new URL(urlString);
                    Log.d("URL_2", urlString);
                    client = (HttpsURLConnection) url.openConnection();
                    client.setDoOutput(true);
                    client.setDoInput(true);
                    client.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
                    client.setRequestProperty("Accept", "application/json");
                    client.setRequestMethod("POST");
                    OutputStream os = new BufferedOutputStream(client.getOutputStream());
                    String toSoapString = toSoap.toSoap();
                    Log.d("REQUEST",toSoapString);
                    os.write(toSoapString.getBytes());
                    os.flush();
                    Log.d("CLIENT_RESP",client.getResponseCode() + ": " +client.getResponseMessage());
                    // getErrorStream is non-null only when the server answered with an error
                    // status and sent a body. In that case that body, such as a SOAP fault, is
                    // what gets parsed and returned.
                    if(client.getErrorStream() != null){
                        String streamToString = getStreamToString(client.getErrorStream());
                        Log.d("RESPSP",streamToString);
                        Response response = method.parseResponse(streamToString);
                        if (response != null) response.setXml(streamToString);

                        // The error stream is read again only to build the log line. The response
                        // parsed above is what is returned.
                        BufferedReader br = new BufferedReader(new InputStreamReader(client.getErrorStream(), StandardCharsets.UTF_8));
                        StringBuilder sb = new StringBuilder();
                        String line = null;
                        while ((line = br.readLine()) != null) {
                            sb.append(line+"\n");
                        }
                        br.close();
                        String respond = sb.toString();
                        Log.d("EWUS_LOG_ERROR",client.getResponseCode() + ": " + client.getResponseMessage()+"\n"+respond);
                        client.disconnect();

                        return response;
                    } else {
                        InputStream is = client.getInputStream();
                        String streamToString = getStreamToString(is);
                        Log.d("RESPSP",streamToString);
                        Response response = method.parseResponse(streamToString);
                        if (response != null) response.setXml(streamToString);
                        is.close();
                        client.disconnect();
                        return response;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };

        // invokeSync swallows timeouts and errors. getResult then holds whatever doInBackground
        // stored, or null.
        RequestTask.invokeSync(runnable);
        return runnable.getResult();

    }

    /**
     * Adapts an AsyncRunnable to AsyncTask. The result is written straight into the runnable for
     * blocking callers, then passed again through onPostExecute to onPost.
     */
    private static class RequestTask<T> extends AsyncTask<Void, Integer, T> {

        AsyncRunnable<T> task;

        RequestTask(AsyncRunnable<T> task) {
            this.task = task;
        }

        static void invokeSync(AsyncRunnable<?> runnable){
            try {
                // On timeout, get throws but the task is not cancelled, so it may still finish
                // later and store its result.
                new RequestTask<>(runnable).execute().get(10000, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                Log.e("Request error",e.getMessage(),e);
            }
        }

        static void invokeAsync(AsyncRunnable<?> runnable){
            new RequestTask<>(runnable).execute();
        }

        @Override
        protected final T doInBackground(Void... voids) {
            try {
                T result = task.doInBackground();
                // stored here so a synchronous caller can read it before onPostExecute runs
                task.result = result;
                return result;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected final void onPostExecute(T result) {
            task.onPost(result);
        }
    }

    /**
     * Holds one unit of background work and its result. Subclasses that override onPost should
     * call super so that getResult stays current.
     */
    public static abstract class AsyncRunnable<T>  {

        private T result = null;

        public void onPost(T result) {
            this.result = result;
        }

        public T getResult() {
            return result;
        }

        public abstract T doInBackground() throws Exception;

    }
}
