/*
 * Draws a board token: a two-tone gradient figure picked by shape, a number or position label
 * inside it and a name below, and optionally a player picture in place of the inner fill. Setters
 * and bindPlayer store shape, colorIndex, displayMode and size in fields. onDraw reads shape and
 * colorIndex on every redraw, while setPlayerSize resizes the inflated children and recomputes
 * text sizes and the number label's vertical offset. bindPlayer only updates player data when
 * setPlayer has already stored a PlayerOnBoard. A one-shot layout listener reapplies the stored
 * size after the first layout pass.
 */
package com.ralsarex.coachboardhockey.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Image;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.models.Position;

import java.sql.SQLException;

public class PlayerView extends RelativeLayout {

    /**
     * Only this view's width and height are used: onDraw paints the figure on this layout's own
     * canvas, inside a box sized from them.
     */
    @BindView(R.id.ivPlayerShapeView)
    View ivPlayerShapeView;

    @BindView(R.id.rlPLayerImgViewParent)
    RelativeLayout rlPLayerImgViewParent;

    @BindView(R.id.rlPLayerViewMain)
    RelativeLayout rlPLayerViewMain;

    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;

    @BindView(R.id.tvPlayerNumber)
    TextView tvPlayerNumber;
    /**
     * Key passed to resolveColor for the inner fill; keys 1 to 12 and 9999 have their own colour
     * pair, and any other value falls back to the pair of key 1.
     */
    int colorIndex;
    int index;
    /**
     * Selects the figure onDraw paints: 1 circle, 2 upward triangle, 3 downward triangle, 4
     * square, 5 diamond, and any other value a twelve-point outline.
     */
    int shape;
    /**
     * When non-null, onDraw clears the inner figure and draws this picture behind it, so the
     * picture fills the hole inside the border.
     */
    private Image playerImage;
    private PlayerOnBoard playerOnBoard;

    /**
     * 0 shows name and number, 1 name and position, 2 number only, 3 position only; any other
     * value blanks both labels.
     */
    int displayMode = 0;

    /**
     * Size step: 0 is the base, -1 and -2 scale the base dimension by 1.2 and 1.3, and 1 and 2
     * read their own dimensions. Other values fall back to the base in getPixelSize and
     * getSizeRatio but leave both text sizes unchanged.
     */
    int size = 0;

    public PlayerView(Context context) {
        super(context);
        // ViewGroups skip onDraw by default, and the figure is painted there, so drawing must be
        // switched on.
        this.setWillNotDraw(false);
        View inflate = LayoutInflater.from(context).inflate(2131558535, this, true);
        ButterKnife.bind(this, inflate);
        // Runs once after the first layout and reapplies the stored size so the child heights
        // match it, then removes itself so later layouts don't call setPlayerSize again.
        inflate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setPlayerSize(size);
                inflate.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Maps a colour key and tone to a colour. Tone 0 gives the top colour of onDraw's gradient and
     * any other tone the bottom colour; unknown keys get the same pair as key 1.
     */
    private static int resolveColor(int colorResource, int tone, App app) {
        int darker = 2131100439;
        if (colorResource == 1) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100438 : darker);
        }
        if (colorResource == 2) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100456 : 2131100457);
        }
        if (colorResource == 3) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100454 : 2131100455);
        }
        if (colorResource == 4) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100440 : 2131100441);
        }
        if (colorResource == 5) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100444 : 2131100445);
        }
        if (colorResource == 6) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100436 : 2131100437);
        }
        if (colorResource == 7) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100446 : 2131100447);
        }
        if (colorResource == 8) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100460 : 2131100461);
        }
        if (colorResource == 9) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100450 : 2131100451);
        }
        if (colorResource == 10) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100458 : 2131100459);
        }
        if (colorResource == 11) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100442 : 2131100443);
        }
        if (colorResource == 12) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100448 : 2131100449);
        }
        // onDraw always uses this pair for the outer border, whatever colorIndex is.
        if (colorResource == 9999) {
            return ContextCompat.getColor(app, tone == 0 ? 2131100452 : 2131100453);
        }
        return ContextCompat.getColor(app, tone == 0 ? 2131100438 : darker);
    }

    /**
     * Looks the position up by ID. A found row that is not deleted gives its name, and a found but
     * deleted row gives "?". When no row is found, or the lookup throws before assigning, the
     * player's own position string is returned.
     */
    private String getPositionName(Player player) {
        String name;
        Position position = null;
        name = "?";

        try {
            position = App.getInstance().getDatabaseHelper().getPosition(player.getPositionID());
            if (position != null && position.getDeleted() == 0) {
                name = position.getName();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (position == null) {
            return player.getPosition();
        }

        return name;
    }

    /**
     * Divisor for the number label's vertical offset on triangle shapes; e.g. size 0 with a 110 px
     * token gives 110 / 2.2 = 50 px.
     */
    private float getSizeRatio(int size) {
        if (size == 0) return 2.2f;
        if (size == 1) return 2.1f;
        if (size == 2) return 2.0f;
        if (size == -1) return 2.3f;
        if (size == -2) return 2.4f;
        return 2.2f;
    }

    /**
     * applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so the empty DisplayMetrics
     * has no effect. The result is the dimension resource, scaled for -1 and -2, then truncated;
     * e.g. a 100 px base at size -2 gives 130.
     */
    private int getPixelSize(int size) {
        return (int)( size == 0 ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166021), new DisplayMetrics())
                        : size == 1 ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166022), new DisplayMetrics())
                        : size == 2 ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166023), new DisplayMetrics())
                        : size == -1 ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166021) * 1.2f, new DisplayMetrics())
                        : size == -2 ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166021) * 1.3f, new DisplayMetrics())
                        : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166021), new DisplayMetrics()));

    }

    /**
     * Scales one base name size by step: 1 gives 0.8, 2 gives 0.7, -1 gives 1.2 and -2 gives 1.3
     * times the base. Any other step keeps the previous text size.
     */
    private void updateNameTextSize() {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(2131166024),
                new DisplayMetrics());
        if (size == 0) {
            tvPlayerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else if (size == 1) {
            tvPlayerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * .8f);
        } else if (size == 2) {
            tvPlayerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * .7f);
        } else if (size == -1) {
            tvPlayerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 1.2f);
        } else if (size == -2) {
            tvPlayerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 1.3f);
        }
    }

    /**
     * Picks the number text size by size step and shape group (triangles 2 and 3, shapes 5 and 6,
     * everything else). It then shifts the label down for the upward triangle, up for the downward
     * one, and back to zero offset for every other shape.
     */
    private void updateNumberLayout(int shape) {
        if (size == 0) {
            if (shape == 2 || shape == 3) {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166031));
            } else if (shape == 5 || shape == 6) {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166028));
            } else {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166025));
            }
        } else if (size == 1) {
            if (shape == 2 || shape == 3) {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166032));
            } else if (shape == 5 || shape == 6) {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166029));
            } else {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166026));
            }
        } else if (size == 2) {
            if (shape == 2 || shape == 3) {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166033));
            } else if (shape == 5 || shape == 6) {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166030));
            } else {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166027));
            }
        } else if (size == -1) {
            if (shape == 2 || shape == 3) {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166031) * 1.2f);
            } else if (shape == 5 || shape == 6) {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166028) * 1.2f);
            } else {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166025) * 1.2f);
            }
        } else if (size == -2) {
            if (shape == 2 || shape == 3) {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166031) * 1.3f);
            } else if (shape == 5 || shape == 6) {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166028) * 1.3f);
            } else {
                tvPlayerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166025) * 1.3f);
            }
        }

        // A copy of the params, with their rules and margins, is edited and set back, so the
        // change is applied through setLayoutParams.
        LayoutParams params = new LayoutParams((LayoutParams) tvPlayerNumber.getLayoutParams());

        int marginAdjust;

        // Example: a 110 px token at size 0 gives a top margin of 110 / 2.2 = 50, moving the label
        // toward the wide base at the bottom of the upward triangle.
        if (shape == 2) {
            marginAdjust = getPixelSize(size);
            float divideRatio = getSizeRatio(size);
            int margin = (int)(marginAdjust / divideRatio);
            params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin);
        } else if (shape == 3) {
            marginAdjust = getPixelSize(size);
            float divideRatio = getSizeRatio(size);
            // A negative top margin lifts the label toward the wide top edge of the downward
            // triangle; e.g. 110 px at size 0 gives -50.
            int margin = (int)(-marginAdjust / divideRatio);
            params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin);
        } else {

            // A zero top margin clears any offset left by an earlier triangle shape.
            params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
        }
        tvPlayerNumber.setLayoutParams(params);
    }

    public void updateNameColor(int sport, int boardColor) {
        // The name is black when either value is 1 and white otherwise.
        if (sport == 1 || boardColor == 1) {
            this.tvPlayerName.setTextColor(Color.BLACK);
        } else {
            this.tvPlayerName.setTextColor(Color.WHITE);
        }
    }

    /**
     * Drops the cached picture only when the bound player's data has none, so a picture the player
     * still has is kept. playerOnBoard must already be set, because it is dereferenced here. The
     * number layout is then recomputed and a redraw is queued.
     */
    public void refreshPlayerLayout(int shape, int colorIndex) {
        if (playerOnBoard.getPlayerData().getImage() == null) {
            this.playerImage = null;
        }
        this.shape = shape;
        this.colorIndex = colorIndex;
        updateNumberLayout(shape);
        invalidate();
    }

    /**
     * GONE makes the name give up its layout space. Shape and colour are stored for the next draw,
     * but the number layout is not recomputed here.
     */
    public void hidePlayerName(int shape, int colorIndex) {
        tvPlayerName.setVisibility(View.GONE);
        this.shape = shape;
        this.colorIndex = colorIndex;
        invalidate();
    }

    public int getIndex() {
        return index;
    }

    public PlayerOnBoard getPlayer() {
        return playerOnBoard;
    }

    /**
     * Player data, labels and picture are updated only when player is non-null and an entry is
     * already held; style and size are applied in every case.
     */
    public void bindPlayer(Player player, int shape, int colorIndex, int displayMode, int size) {

        this.shape = shape;
        this.colorIndex = colorIndex;

        PlayerOnBoard playerOnBoard;
        if (player != null && (playerOnBoard = this.playerOnBoard) != null) {
            playerOnBoard.setPlayerData(player);
            // These labels use the previous displayMode; setPlayerStyle below rewrites them with
            // the new mode.
            setPlayerNumber(this.playerOnBoard);
            setPLayerName(player.getName());

            if (player.getImage() != null) {
                setPlayerImage(player.getImage());
                // INVISIBLE rather than GONE keeps the label's space while the picture covers the
                // figure.
                tvPlayerNumber.setVisibility(INVISIBLE);
            } else {
                // Without a picture, this also clears any cached picture and reapplies the number
                // offset for the new shape.
                refreshPlayerLayout(this.shape, this.colorIndex);
                tvPlayerNumber.setVisibility(VISIBLE);
            }
        }
        setPlayerStyle(displayMode);
        setPlayerSize(size);

    }

    /**
     * Paints the full figure with the fixed 9999 gradient, then an inset copy with the colorIndex
     * gradient, leaving a border about 6% of the smaller side wide.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        App app = App.getInstance();

        int width = ivPlayerShapeView.getWidth();
        // Centres a square of side min horizontally; e.g. a 140×100 shape view gives dx = 20, and
        // all figures are drawn inside x = dx..dx + min.
        int dx = (ivPlayerShapeView.getWidth() - ivPlayerShapeView.getHeight()) / 2;

        int min = Math.min(ivPlayerShapeView.getWidth(), ivPlayerShapeView.getHeight());
        // Before layout the view can measure 0; the base pixel size is used then so the stroke and
        // gradients keep a nonzero extent. With min 100, strokeWidth is 6.
        if (min == 0)
            min = getPixelSize(0);
        int strokeWidth = (int) (min * 0.06);

        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);

        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);

        // With a picture, the inner figure is drawn with CLEAR, punching a hole through the border
        // fill that the picture fills from behind later.
        if (this.playerImage != null)
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        Path bgPath = new Path();
        Path linePath = new Path();

        // Both gradients run top to bottom over min pixels and mirror beyond that.
        bgPaint.setShader(new LinearGradient(
                0, 0, 0, min,
                resolveColor(9999, 0, app),
                resolveColor(9999, 1, app),
                Shader.TileMode.MIRROR
        ));
        bgPaint.setStyle(Paint.Style.FILL);


        linePaint.setShader(new LinearGradient(
                0, 0, 0, min,
                resolveColor(this.colorIndex, 0, app),
                resolveColor(this.colorIndex, 1, app),
                Shader.TileMode.MIRROR
        ));
        linePaint.setStyle(Paint.Style.FILL);


        if (this.shape == 1) {
            // The centre's y equals the radius, so the circle touches the top edge; the inner
            // circle is strokeWidth smaller in radius.
            float centerX = width / 2;
            int radius = min / 2;
            canvas.drawCircle(centerX, radius, radius, bgPaint);
            canvas.drawCircle(centerX, radius, radius - strokeWidth, linePaint);

        } else if (this.shape == 2) {
            // Apex at top centre and base along y = min. The inner triangle sits 2 strokes below
            // the apex and 1.7 strokes in from the base corners, which keeps a visible border
            // along the slanted sides.
            bgPath.moveTo((min / 2) + dx, 0);
            bgPath.lineTo(min + dx, min);
            bgPath.lineTo(0 + dx, min);
            bgPath.close();

            canvas.drawPath(bgPath, bgPaint);

            linePath.moveTo((min / 2) + dx, strokeWidth * 2);
            linePath.lineTo((float) (min + dx - (strokeWidth * 1.7)), min - strokeWidth);
            linePath.lineTo((float) (dx + (strokeWidth * 1.7)), min - strokeWidth);
            linePath.close();

            canvas.drawPath(linePath, linePaint);
        } else if (this.shape == 3) {
            // Mirror image of shape 2: wide edge along the top and apex at bottom centre, with the
            // same inset factors.
            bgPath.moveTo(dx, 0);
            bgPath.lineTo(min + dx, 0);
            bgPath.lineTo((min / 2) + dx, min);
            bgPath.close();
            canvas.drawPath(bgPath, bgPaint);

            linePath.moveTo((float) (dx + (strokeWidth * 1.7)), strokeWidth);
            linePath.lineTo((float) (min + dx - (strokeWidth * 1.7)), strokeWidth);
            linePath.lineTo((min / 2) + dx, min - (strokeWidth * 2));
            linePath.close();
            canvas.drawPath(linePath, linePaint);
        } else if (this.shape == 4) {
            // Outer square is inset by 6% of min on every side and the inner one by a further
            // strokeWidth; e.g. min 100, dx 0 gives outer 6..94 and inner 12..88.
            canvas.drawRect(dx + ((float) (min * 0.06)), (float) (min * 0.06), (width - dx) - ((float) (min * 0.06)), min - ((float) (min * 0.06)), bgPaint);
            canvas.drawRect((dx + ((float) (min * 0.06))) + strokeWidth, ((float) (min * 0.06)) + strokeWidth, ((width - dx) - ((float) (min * 0.06))) - strokeWidth, (min - ((float) (min * 0.06))) - strokeWidth, linePaint);

        } else if (this.shape == 5) {
            // Corners sit at the midpoints of the min square's sides, and the inner diamond is
            // pulled in by strokeWidth at each corner.
            bgPath.moveTo((min / 2) + dx, 0);
            bgPath.lineTo(min + dx, min / 2);
            bgPath.lineTo((min / 2) + dx, min);
            bgPath.lineTo(0 + dx, min/2);
            bgPath.close();

            canvas.drawPath(bgPath, bgPaint);

            linePath.moveTo((min / 2) + dx, strokeWidth);
            linePath.lineTo(min + dx - strokeWidth, min / 2);
            linePath.lineTo((min / 2) + dx, min - strokeWidth);
            linePath.lineTo(0 + dx + strokeWidth, min / 2);
            linePath.close();

            canvas.drawPath(linePath, linePaint);

        } else {
            // The points are fractions of min, computed with integer division; e.g. min 100 gives
            // startY 40, topY 6 and middleY 33. The inner path follows the outer twelve points
            // moved inward by diffAdjust (3% of min) and adds two more points.
            float diffAdjust = (float) (min * 0.03);
            float startY = (min / 5) * 2;
            float topY = min / 16;
            float middleY = min / 3;

            bgPath.moveTo((int) (dx + (min / 5)), ((float) min) - diffAdjust);
            bgPath.lineTo((width - dx) - (min / 5), ((float) min) - diffAdjust);
            bgPath.lineTo((width - dx) - (min / 5), min / 3);
            bgPath.lineTo((width - dx) - (min / 6), startY);
            bgPath.lineTo(width-dx, (min / 6) * 2);
            bgPath.lineTo((width - dx) - (min / 10), (float) (min / 6));
            bgPath.lineTo((width - dx) - (min / 4), topY);
            bgPath.lineTo((min / 4) + dx, topY);
            bgPath.lineTo((min / 10) + dx, (float) (min / 6));
            bgPath.lineTo(dx, (float) ((min / 6) * 2));
            bgPath.lineTo((min / 6) + dx, startY);
            bgPath.lineTo((min / 5) + dx, middleY);
            bgPath.close();
            canvas.drawPath(bgPath, bgPaint);

            linePath.moveTo(diffAdjust + ((min / 5) + dx), min - (diffAdjust * 2.0f));
            linePath.lineTo(((width - dx) - (min / 5)) - diffAdjust, min - (diffAdjust * 2.0f));
            linePath.lineTo(((width - dx) - (min / 5)) - diffAdjust, (min / 3) - diffAdjust);
            linePath.lineTo((width - dx) - (min / 5), (min / 3) - diffAdjust);
            linePath.lineTo((width - dx) - (min / 6), ((min / 5) * 2) - diffAdjust);
            linePath.lineTo((width - dx) - diffAdjust, ((min / 6) * 2) - (diffAdjust / 2.0f));
            linePath.lineTo(((width - dx) - (min / 10)) - diffAdjust, (float) (min / 6));
            linePath.lineTo((width - dx) - (min / 4), (min / 16) + diffAdjust);
            linePath.lineTo((min / 4) + dx, (min / 16) + diffAdjust);
            linePath.lineTo((min / 10) + dx + diffAdjust, (float) (min / 6));
            linePath.lineTo(diffAdjust + dx, ((min / 6) * 2) - (diffAdjust / 2.0f));
            linePath.lineTo((min / 6) + dx, ((min / 5) * 2) - diffAdjust);
            linePath.lineTo((min / 5) + dx, (min / 3) - diffAdjust);
            linePath.lineTo(((min / 5) + dx) + diffAdjust, (min / 3) - diffAdjust);
            linePath.close();
            canvas.drawPath(linePath, linePaint);
        }
        if (this.playerImage != null) {
            // DST_OVER draws the picture behind what is already on the canvas, so it shows through
            // the cleared hole while the border stays on top. The bytes are decoded and scaled to
            // min×min on every draw.
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            canvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(this.playerImage.getImage(), 0, this.playerImage.getImage().length), min, min, false), (float) dx, 0, linePaint);

        }
        canvas.restore();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The name shows only in modes 0 and 1; other modes set empty text and leave the view's
     * visibility as it is.
     */
    public void setPLayerName(String name) {

        if( displayMode == 0 ||  displayMode == 1)
            tvPlayerName.setText(name);
        else
            tvPlayerName.setText("");
    }

    /**
     * Stores the entry and fills both labels from it under the current mode. A null entry is
     * stored too, but the labels keep their old text.
     */
    public void setPlayer(PlayerOnBoard p) {
        this.playerOnBoard = p;

        if (p != null) {
            setPLayerName(p.getPlayerData().getName());
            setPlayerNumber(playerOnBoard);
        } else {
            Log.d("player", "null");
        }
    }

    /**
     * A null image takes the current image off, so the plain shape shows.
     */
    public void setPlayerImage(Image image) {
        this.playerImage = image;
        invalidate();
    }

    /**
     * Reads the held playerOnBoard field, not p, so setPlayer must have stored an entry first.
     * Modes 0 and 2 show the number, and modes 1 and 3 the name from getPositionName.
     */
    public void setPlayerNumber(PlayerOnBoard p) {
        if (displayMode == 0 || displayMode == 2)
            tvPlayerNumber.setText(Integer.toString(playerOnBoard.getNumber()));
        else if (displayMode == 1 || displayMode == 3)
            tvPlayerNumber.setText(getPositionName(playerOnBoard.getPlayerData()));
        else
            tvPlayerNumber.setText("");
    }

    /**
     * Gives both containers the pixel size as height and the name 2.1 times that as width; e.g.
     * 100 px gives a 210 px wide name. Both text sizes are recomputed, and the number offset uses
     * the stored shape.
     */
    public void setPlayerSize(int size) {
        this.size = size;

        int pixelSize = getPixelSize(size);

        rlPLayerImgViewParent.getLayoutParams().height = pixelSize;
        rlPLayerViewMain.getLayoutParams().height = pixelSize;
        tvPlayerName.getLayoutParams().width = (int)(pixelSize * 2.1);
        rlPLayerImgViewParent.requestLayout();
        rlPLayerViewMain.requestLayout();
        updateNumberLayout(this.shape);
        updateNameTextSize();
    }

    /**
     * Labels are refreshed only when an entry is held; otherwise the mode is just kept for the
     * next setPlayer or bindPlayer.
     */
    public void setPlayerStyle(int mode) {
        displayMode = mode;

        if (playerOnBoard != null) {
            setPLayerName(playerOnBoard.getPlayerData().getName());
            setPlayerNumber(playerOnBoard);
        }
    }

    /**
     * Same as the one-argument constructor, except that it turns off child clipping. The inflate
     * call attaches to this view and returns it, so the setting applies here and lets children
     * draw beyond their bounds.
     */
    public PlayerView(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs);
        this.setWillNotDraw(false);

        View inflate = LayoutInflater.from(context).inflate(2131558535, this, true);

        if (inflate instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup) inflate;
            parentViewGroup.setClipChildren(false);
        }

        ButterKnife.bind(this, inflate);

        inflate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setPlayerSize(size);
                inflate.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

}
