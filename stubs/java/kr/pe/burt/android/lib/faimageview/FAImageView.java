// Stand-in for the FAImageView library (not served): a small frame animation over drawable
// resources, one frame every interval milliseconds, looping or stopping at the last frame.
package kr.pe.burt.android.lib.faimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class FAImageView extends ImageView {
    private final List<Integer> frames = new ArrayList<>();
    private int interval;
    private boolean loop;
    private int frameIndex;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (frameIndex + 1 < frames.size() || loop) {
                frameIndex = (frameIndex + 1) % frames.size();
                setImageResource(frames.get(frameIndex));
                postDelayed(this, interval);
            }
        }
    };

    public FAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void addImageFrame(int resId) {
        frames.add(resId);
    }

    public void reset() {
        removeCallbacks(nextFrame);
        frames.clear();
        frameIndex = 0;
    }

    public void startAnimation() {
        removeCallbacks(nextFrame);
        if (!frames.isEmpty()) {
            frameIndex = 0;
            setImageResource(frames.get(0));
            postDelayed(nextFrame, interval);
        }
    }
}
