package u6b7u6a2u733u7a5.u6b7u6a2u733u7a5.u636u758u7f5u320u5dau784u620;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image URL into an ImageView: the download and decode run on their own thread, the
 * bitmap is set on the main thread. A URL that fails to load leaves the view as it was.
 */
public class u71du617u629u305u331u6bau746u305u63c_2 {
    public Handler mainHandler;
    public String url;

    public static u71du617u629u305u331u6bau746u305u63c_2 ܪځٓپߞ(Context context) {
        u71du617u629u305u331u6bau746u305u63c_2 request = new u71du617u629u305u331u6bau746u305u63c_2();
        request.mainHandler = new Handler(context.getMainLooper());
        return request;
    }

    public u71du617u629u305u331u6bau746u305u63c_2 ـܱٱڨ(String url) {
        this.url = url;
        return this;
    }

    public void ـܱٱڨ(ImageView imageView) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        mainHandler.post(() -> imageView.setImageBitmap(bitmap));
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
