package standin;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.BaseObj;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for RenderScript, which the Robolectric host lacks: Robolectric shadows for the blur
 * calls of the photo editor and the drawing screen (create a context, a U8_4 element, allocations
 * from bitmaps, ScriptIntrinsicBlur, destroy), doing the blur in plain Java.
 */
public class RenderScriptShadows {

    @Implements(RenderScript.class)
    public static class ShadowRenderScript {
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected static RenderScript create(Context context) {
            return Shadow.newInstance(RenderScript.class, new Class<?>[]{Context.class}, new Object[]{context});
        }

        /**
         * Frees nothing, unlike RenderScript's destroy, which releases the context.
         */
        @Implementation
        protected void destroy() {
        }
    }

    @Implements(BaseObj.class)
    public static class ShadowBaseObj {
        @Implementation
        protected void __constructor__(long id, RenderScript rs) {
        }

        @Implementation
        protected void destroy() {
        }
    }

    @Implements(Element.class)
    public static class ShadowElement {
        @Implementation
        protected static Element U8_4(RenderScript rs) {
            // Returns null, where RenderScript returns an element of four unsigned bytes; the
            // shadowed blur create ignores its element, so the null passes through.
            return null;
        }
    }

    @Implements(Allocation.class)
    public static class ShadowAllocation extends ShadowBaseObj {
        public Bitmap bitmap;

        @Implementation
        protected void __constructor__(long id, RenderScript rs, Type type, int usage) {
        }

        @Implementation
        protected static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
            Allocation allocation = Shadow.newInstance(Allocation.class,
                    new Class<?>[]{long.class, RenderScript.class, Type.class, int.class}, new Object[]{1L, rs, null, 0});
            ((ShadowAllocation) Shadow.extract(allocation)).bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            return allocation;
        }

        @Implementation
        protected void copyTo(Bitmap target) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            target.setPixels(pixels, 0, w, 0, 0, w, h);
        }
    }

    @Implements(Script.class)
    public static class ShadowScript extends ShadowBaseObj {
        @Implementation
        protected void __constructor__(long id, RenderScript rs) {
        }
    }

    @Implements(ScriptIntrinsicBlur.class)
    public static class ShadowScriptIntrinsicBlur extends ShadowScript {
        private float radius = 5f;
        private Allocation input;

        @Implementation
        protected void __constructor__(long id, RenderScript rs) {
        }

        @Implementation
        protected static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
            return Shadow.newInstance(ScriptIntrinsicBlur.class, new Class<?>[]{long.class, RenderScript.class}, new Object[]{1L, rs});
        }

        /**
         * Accepts any radius, where RenderScript throws for a radius not above 0 or above 25.
         */
        @Implementation
        protected void setRadius(float radius) {
            this.radius = radius;
        }

        @Implementation
        protected void setInput(Allocation input) {
            this.input = input;
        }

        /** A box blur of the input's pixels over the radius, into the output. */
        @Implementation
        protected void forEach(Allocation output) {
            // Averages a square of equal weights whose half-width is the radius rounded and raised
            // to at least 1, not the Gaussian kernel of RenderScript; radius 5 takes up to 11 by
            // 11 pixels, fewer at the edges.
            Bitmap source = ((ShadowAllocation) Shadow.extract(input)).bitmap;
            int w = source.getWidth();
            int h = source.getHeight();
            int r = Math.max(1, Math.round(radius));
            int[] in = new int[w * h];
            int[] out = new int[w * h];
            source.getPixels(in, 0, w, 0, 0, w, h);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    long a = 0, red = 0, green = 0, blue = 0;
                    int count = 0;
                    for (int dy = Math.max(0, y - r); dy <= Math.min(h - 1, y + r); dy++) {
                        for (int dx = Math.max(0, x - r); dx <= Math.min(w - 1, x + r); dx++) {
                            int p = in[dy * w + dx];
                            a += p >>> 24;
                            red += (p >> 16) & 255;
                            green += (p >> 8) & 255;
                            blue += p & 255;
                            count++;
                        }
                    }
                    out[y * w + x] = (int) (a / count) << 24 | (int) (red / count) << 16 | (int) (green / count) << 8 | (int) (blue / count);
                }
            }
            Bitmap target = ((ShadowAllocation) Shadow.extract(output)).bitmap;
            target.setPixels(out, 0, w, 0, 0, w, h);
        }
    }
}
