/*
 * Renders a video sphere with a four-button menu that slides up when the view drops low, and
 * slides away when the view rises or a button is chosen. createTexture sets up the video texture,
 * player and ColorShader, and resize builds the floor marker and the buttons, so both must run
 * before draw, render or handleTap. draw scales the buttons and floor and latches new video
 * frames. render draws the sphere, starts menu moves from the view info, and draws each button
 * with a focus ring when the floor's X lies over it. Button moves run on background threads that
 * stop when animationGeneration changes.
 */
package app.license;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import javax.microedition.khronos.opengles.GL10;

import jp.dalrezo.sdk.player.GlUtil;
import jp.dalrezo.sdk.player.MoviePlayer;
import r4.VrMenuImages;
import r4.Logger;
import playback.ModelSpec;

public class VideoScene extends SceneNode {

    protected ColorShader renderer;
    private Context context;
    private ModelSpec config;

    private MoviePlayer player;
    private TexturedSphere sphere;
    private int[] textureIds;
    private SurfaceTexture surfaceTexture;

    private volatile boolean frameAvailable = false;

    private float aspect;

    VideoScene(Context context, ModelSpec config) {
        this.context = context;
        this.config = config;

        // The sphere is centred at the origin with radius 9.5 * 1000 = 9500 and no bitmap.
        sphere = new TexturedSphere(context, new float[]{0f, 0f, 0f}, 9.5f * 1000, null, 1, 0.0f);
    }

    @Override
    public float getWidth() {
        return 0;
    }

    // アニメーション用 アクティブな間に、移動させる
    private volatile boolean animating;
    // A tap bumps this, so the animation threads started before it stop moving the buttons.
    private volatile int animationGeneration;

    private MenuButton[] buttons = new MenuButton[4];
    // 基準点からのオフセット記録用
    private float startX;
    /**
     * This is the 1-based index of the chosen button, passed to setIdent when the sphere is drawn.
     * Selections set it to 1 through 4.
     */
    private int selectedIndex = 1;
    /**
     * These are the shown positions of the four buttons. resize gives each button a clone, so
     * moving a button never changes this table, and animations read their X and open Y targets
     * from it.
     */
    private float[][] buttonPositions = {
            {-0.75f, -0.8f, 0.0f},
            {-0.25f, -0.8f, 0.0f},
            {0.25f, -0.8f, 0.0f},
            {0.75f, -0.8f, 0.0f},
    };
    private TextureRect floor;

    void handleTap(float x, float y) {
        Logger.debug("tapCollision " + x + " " + y);
        for (int i = 0; i < buttons.length; i++) {
            // Taps count only while the floor is active; while the menu is hidden the loop ends
            // with no change.
            if (floor.isActive() && buttons[i].hitTest(x, y)) {
                // 選択したIndexを記録し、すべてのボタンを下に移動する
                selectedIndex = i+1;
                lastTapTime = System.currentTimeMillis();
                // Bumping the generation makes every running move thread leave its loop. Clearing
                // animating lets render start new moves once the 500 ms wait has passed.
                animationGeneration++;
                animating = false;

                for (int j = 0; j < buttons.length; j++) {
                    // Buttons jump straight to Y -1.2 without animation. The floor is deactivated
                    // so render keeps the menu hidden until the view drops again.
                    buttons[j].setPosition(buttons[j].position[0], -1.2f, buttons[j].position[2]);
                }

                floor.deactivate();
                break;
            }
        }
    }

    @Override
    public void draw(float xEye, float yEye, float zEye, float gyroThreshold, boolean hasVideo, int backLeft, int backRight) {

        sphere.draw(xEye, yEye, zEye, gyroThreshold, hasVideo, backLeft, backRight);

        for (int i = 0; i < buttons.length; i++) {
            MenuButton button = hasVideo ? buttons[i] : buttons[i];
            button.setScale(1, 1 * gyroThreshold, 1);
        }
        floor.setScale(1, 1 * gyroThreshold, 1);

        // draw
        renderer.useProgram();

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
        // The listener only sets the flag, so a new frame is latched here only when one was
        // reported.
        if (frameAvailable) {
            frameAvailable = false;
            surfaceTexture.updateTexImage();
            GlUtil.checkGlError("updateTexImage");
        }

        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        GlUtil.checkGlError("glTexParameteri");

        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);

        GlUtil.checkGlError("buildTexture");
    }

    @Override
    public void render(boolean hasVideo, float[] projection) {
        renderer.useProgram();
        // Depth testing is turned off for everything this render draws, and nothing here turns it
        // back on.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GlUtil.checkGlError("check1");
        if (player.getState() == 1 ||
                player.getState() == 2) {
            float[] vInfo = PanoramaLayout.getViewInfo();

            // The floor's X tracks the first view value relative to where the menu opened, scaled
            // by 1/100. For example, vInfo[0] of 30 with startX 10 puts the floor at 0.2.
            floor.setPositionX((vInfo[0] - startX) / 100f);

            GLES20.glCullFace(GLES20.GL_BACK);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);

            renderer.setIdent(selectedIndex);
            renderer.setInvertTexture(!sphere.selected);
            renderer.drawModel(hasVideo, projection, sphere);

            GLES20.glCullFace(GLES20.GL_FRONT);
            float[] identity = new float[16];
            Matrix.setIdentityM(identity, 0);

            // ボタンのアクティベーション
            // ボタンがアクティベートしているようなDegreeになっているかどうか

            if (!animating) {
                // Opening needs the menu hidden, vInfo[1] below -50, and more than 500 ms since
                // the last selection. Without the wait, a selection made while the view is still
                // low would reopen the menu on the next frame.
                if (!floor.isActive() && vInfo[1] < -50) {
                    long now = System.currentTimeMillis();
                    // アクティベート
                    if (now - lastTapTime > 500) {
                        animating = true;
                        for (int i = 0; i < buttons.length; i++) {
                            animateTo(buttons[i], buttonPositions[i][0], buttonPositions[i][1], 500);
                        }
                        floor.activate();
                        startX = vInfo[0];
                        floor.setPositionX(0);
                    }
                } else if (floor.isActive() && vInfo[1] >= -50) {
                    animating = true;
                    for (int i = 0; i < buttons.length; i++) {
                        animateTo(buttons[i], buttonPositions[i][0], -1.2f, 500);
                    }
                    floor.deactivate();
                }
            }
            for (int i = 0; i < buttons.length; i++) {
                boolean focused = false;
                if (floor.isActive()) {
                    // Focus uses the floor's centre X. The button spans are -0.95..-0.55,
                    // -0.45..-0.05, 0.05..0.45 and 0.55..0.95, so with the floor at 0 no button is
                    // focused.
                    focused = buttons[i].overlapsHorizontally(floor);
                }
                renderer.useProgram();

                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
                renderer.setIdent(i+1);
                renderer.setInvertTexture(!buttons[i].selected);
                renderer.drawModel(hasVideo, identity, buttons[i]);
                if (focused) {
                    // フォーカス表示を取得してアクティブにする
                    ReflectedRect ring = buttons[i].getRenderer();
                    ring.activate();
                    ring.setScale(0.01f, 0.01f, 1);
                    ring.setPosition(floor.position[0], floor.position[1] - 0.05f, floor.position[2]);
                    ring.render(hasVideo, identity);
                }
            }
            if (floor.isActive()) {
                floor.render(hasVideo, identity);
            }

        }
        GLES20.glUseProgram(0);

    }

    private long lastTapTime;

    private void animateTo(SceneNode node, float x, float y, long duration) {
        // durationをもとに累積する移動値を設定
        Logger.debug("check1");
        float fromX = node.position[0];
        float fromY = node.position[1];
        float diffX = x - fromX;
        float diffY = y - fromY;
        final float destX = x;
        final float destY = y;

        // duration / 60 is long division, so 500 gives 8 steps. A move from Y -1.2 to -0.8 then
        // goes 0.05 per step, with about 16 ms between steps.
        final float frameCount = duration / 60;
        final float frameX = (diffX / frameCount);
        final float frameY = (diffY / frameCount);
        final boolean[] complete = new boolean[1];
        // The generation captured here is checked on every step. A tap or focus click that changes
        // it ends the loop early and leaves the node where it stopped.
        final int generation = animationGeneration;
        Runnable chore = new Runnable() {
            @Override
            public void run() {
                while (!complete[0] && generation == animationGeneration) {
                    node.moveBy(frameX, frameY, 0);
                    // Y座標が目標に届いたら目標位置に揃えて終了する
                    if (Math.abs(destY - node.position[1]) <= Math.abs(frameY)) {
                        node.setPosition(destX, destY, node.position[2]);
                        complete[0] = true;
                        animating = false;
                    }
                    try {
                        Thread.sleep(16);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ;
                }
            }
        };
        // Each call starts its own thread, which changes the node's position while rendering
        // continues.
        Thread initializer = new Thread(chore);
        initializer.start();
    }

    @Override
    public void createTexture() {
        textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        surfaceTexture = new SurfaceTexture(textureIds[0]);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                frameAvailable = true;
            }
        });

        player = MoviePlayer.create(context, config, surfaceTexture);
        renderer = new ColorShader(context, index);

        sphere.setVisible(false);
    }

    @Override
    void resize(int width, int height) {
        aspect = (float)width / height;
        sphere.resize(width, height);

        // フロア
        floor = new TextureRect(context, BitmapFactory.decodeResource(context.getResources(), VrMenuImages.menuMask), new float[]{0.0f, -0.8f, 0.0f}, 2.0f/100, 2.0f/100);
        floor.createTexture();
        floor.resize(width, height);
        floor.updateMatrix();

        for (int i = 0; i <  buttons.length; i++) {
            final int next = i+1;
            buttons[i] = new MenuButton(context, null, buttonPositions[i].clone(), 0.4f, 0.2f);
            buttons[i].createTexture();
            buttons[i].resize(width, height);
            buttons[i].setFocusClickListener(new FocusClickListener() {

                @Override
                public void onFocusClick(SceneNode who) {

                    // Runs the same selection steps as handleTap when the ring calls this
                    // listener.
                    selectedIndex = next;
                    lastTapTime = System.currentTimeMillis();
                    animationGeneration++;
                    animating = false;

                    for (int j = 0; j < buttons.length; j++) {
                        buttons[j].setPosition(buttons[j].position[0], -1.2f, buttons[j].position[2]);
                    }

                    floor.deactivate();
                }
            });
            buttons[i].updateMatrix();
        }
    }
}
