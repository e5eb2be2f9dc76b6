/*
 * Contract that pairs a shader program with the step that sets its uniforms.
 */
package app.graphics;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/** A shader plus the uniforms it needs; apply() sets them while the shader is bound. */
public interface Material {
    ShaderProgram getShader();

    void apply();
}
