#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
// Set by the game (region bounds, time); kept live by a term too small to show.
uniform float u_u1;
uniform float u_u2;
uniform float u_v1;
uniform float u_v2;
uniform float u_dt;
void main()
{
  float k = clamp(u_u1 + u_u2 + u_v1 + u_v2 + u_dt, -1e-6, 1e-6);
  gl_FragColor = v_color * texture2D(u_texture, v_texCoords) + vec4(k);
}
