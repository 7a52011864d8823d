// Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not in this build): only the
// members this app calls. The camera is a device, so frames come from postFrame: the view shows the
// latest one and passes it on to the frame listener (the analysis path).
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.util.Consumer;

public class PreviewView extends FrameLayout {

    private volatile Bitmap frame;
    private volatile Consumer<Bitmap> frameListener;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The frame now shown, or null before the first one. */
    public Bitmap getBitmap() {
        return frame;
    }

    /** Stand-in only: the listener receives each frame handed to postFrame. */
    public void setFrameListener(Consumer<Bitmap> frameListener) {
        this.frameListener = frameListener;
    }

    /** Stand-in only: the camera's next frame; may be called from any thread. */
    public void postFrame(Bitmap frame) {
        this.frame = frame;
        postInvalidate();
        Consumer<Bitmap> listener = frameListener;
        if (listener != null) {
            listener.accept(frame);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap shown = frame;
        if (shown == null) {
            return;
        }
        // Fills the view and crops the overflow, centred, like the default FILL_CENTER scale type.
        float scale = Math.max((float) getWidth() / shown.getWidth(), (float) getHeight() / shown.getHeight());
        int width = Math.round(shown.getWidth() * scale);
        int height = Math.round(shown.getHeight() * scale);
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        canvas.drawBitmap(shown, null, new Rect(left, top, left + width, top + height), null);
    }
}
