/*
 * Runs a draw loop on the main looper that schedules itself. Each drawFrame locks the surface
 * canvas, lets DayLiveRender paint it, posts it, and queues the next frame 40 ms later while the
 * wallpaper is visible. Hiding the wallpaper, losing the surface or destroying the engine removes
 * the pending frame, which ends the loop.
 */
package com.bridetec.widget;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: while visible, its engine draws a DayLiveRender frame every 40 ms.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine();
    }

    public class LiveEngine extends Engine {

        public Handler handler = new Handler(Looper.getMainLooper());
        public DayLiveRender render = new DayLiveRender(LiveWallpaperService.this);
        public boolean visible;
        public Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                drawFrame();
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared so that no later drawFrame queues another frame onto a surface that is gone.
            visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(drawRunner);
        }

        public void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            // lockCanvas gives null when the surface is not ready. That frame is skipped, but the
            // loop still goes on.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                render.draw(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
            // Removing before posting keeps at most one frame queued, even when
            // onVisibilityChanged calls drawFrame while a frame is already pending.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.postDelayed(drawRunner, 40);
            }
        }
    }
}
