package core.common.app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import cn.client.app.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The API server's calls. Each one runs off the main thread and hands its outcome to the callback
 * on the main thread. The server answers JSON {"message": text, "data": value} with status 200 when
 * it accepts, and {"message": text} with another status when it refuses.
 */
public class HttpApi {

    private static Context appContext;
    private static String baseUrl;

    /**
     * Reads the server address: the "settings" preference api_base_url, else R.string.api_base_url.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        baseUrl = appContext.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("api_base_url", appContext.getString(R.string.api_base_url));
    }

    public static String url(String path) {
        return baseUrl + path;
    }

    /**
     * The app's config, with the signed-in member.
     */
    public static void requestConfig(DataRequestCallBack callBack) {
        request("config", null, callBack);
    }

    public static void requestProducts(DataRequestCallBack callBack) {
        request("products", null, callBack);
    }

    /**
     * Buys the product with the member's balance.
     */
    public static void exchangeProduct(int productId, DataRequestCallBack callBack) {
        request("exchange", "product_id=" + productId, callBack);
    }

    /**
     * Creates an order; the data holds payUrl and its type.
     */
    public static void createOrder(int productId, String type, String channel, DataRequestCallBack callBack) {
        request("order", "product_id=" + productId + "&type=" + encode(type) + "&channel=" + encode(channel), callBack);
    }

    public static void exchangeCode(String code, DataRequestCallBack callBack) {
        request("exchange_code", "code=" + encode(code), callBack);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * GETs path, or POSTs form when it is not null.
     */
    private static void request(String path, String form, DataRequestCallBack callBack) {
        NetworkInfo network = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            new Handler(Looper.getMainLooper()).post(callBack::onNoNetwork);
            return;
        }
        new Thread(() -> {
            Runnable outcome;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
                if (form != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                byte[] body = (status < 400 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes();
                JSONObject answer = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                String message = answer.getString("message");
                if (status == HttpURLConnection.HTTP_OK) {
                    outcome = () -> callBack.onSuccess(answer.getString("data"), message, false, false);
                } else {
                    outcome = () -> callBack.onError(status, message);
                }
            } catch (Exception e) {
                outcome = callBack::onFailure;
            }
            new Handler(Looper.getMainLooper()).post(outcome);
        }).start();
    }
}
