// Stand-in for Forge's ViewportEvent: the fog colour and far plane of a frame.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ViewportEvent extends Event {
    public static class ComputeFogColor extends ViewportEvent {
        private float red, green, blue;
        public ComputeFogColor(float red, float green, float blue) { this.red = red; this.green = green; this.blue = blue; }
        public float getRed() { return red; }
        public float getGreen() { return green; }
        public float getBlue() { return blue; }
        public void setRed(float red) { this.red = red; }
        public void setGreen(float green) { this.green = green; }
        public void setBlue(float blue) { this.blue = blue; }
    }

    public static class RenderFog extends ViewportEvent {
        /**
         * Fixed here; Forge's event also lets listeners change it.
         */
        private final float farPlaneDistance;
        public RenderFog(float farPlaneDistance) { this.farPlaneDistance = farPlaneDistance; }
        public float getFarPlaneDistance() { return farPlaneDistance; }
    }
}
