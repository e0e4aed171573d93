/*
 * A room seat view that adds an intimate-type label and head frame to the base RoomChairItemView,
 * using room_intimate_item2 as its layout. updateIntimate stores the type and position, fetches
 * the seat's ChairBean from the room session when none is bound, and then sets the label text, the
 * label's background image and the head frame from the IntimateService style for that type.
 * bindChair runs the base binding, hides the position label, and redraws the avatar and frame
 * using the stored intimateType. Until updateIntimate has run, that type is -1. bindEmptyChair
 * resets the seat to its empty or locked look.
 */
package com.galbetor.wanzi.intimate.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.image.IconLoader;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.intimate.IntimateService;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.app.room.home.chair.userchair.RoomChairItemView;
import com.telbenia.app.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galbetor.wanzi.intimate.R;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages2;
import app.room.RoomMessages3;

import java.util.HashMap;

public final class IntimateChairItemView extends RoomChairItemView {
    /**
     * Lazily created map from view id to view, filled by findCachedViewById.
     */
    private HashMap viewCache73;
    private int position;
    /*
     * 亲密号类型
     */
    private int intimateType = -1;

    public IntimateChairItemView(Context context) {
        this(context, null);
    }

	public IntimateChairItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

	public IntimateChairItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
    }

	@Override
	public void inflateView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.room_intimate_item2, this, true);
    }

	@Override
 	protected boolean initDelegate() {
        CharSequence text;
        boolean hasName;
		evaluate:
        {
			text = nameText.getText().toString();
            int start = 0;
            int end = text.length() - 1;
            boolean startFound = false;
            // skips characters <= ' ' at both ends of the name
            while (start <= end) {
				// Checks the start character until the first non-blank one is found, then checks
				// from the end.
				char element = text.charAt(!startFound ? start : end);
                boolean blank;
				if (element <= 32) {
                    blank = true;
                } else {
                    blank = false;
                }

                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                    } else {
                        ++start;
                    }
                } else {
                    if (!blank) {
                        break;
                    }

                    --end;
                }
            }

            if (!TextUtils.isEmpty(text.subSequence(start, end + 1).toString())) {
                hasName = true;
                // The labelled break leaves the block so the false assignment below is skipped.
                break evaluate;
            }

            hasName = false;
        }

        return hasName;
    }

	@Override
	@SuppressLint({"UseCompatLoadingForDrawables"})
 	public void bindChair(ChairBean chairBean, int position) {
        if (chairBean == null) {
            // A null bean is shown as an empty seat with no chair info, so the lock icon never
            // applies here.
            this.bindEmptyChair((RoomMessages3.ChairInfo)null, position);
        } else {
            // Base binding runs first, and the position label it may show is then hidden.
            super.bindChair(chairBean, position);
            if (positionText != null) {
                positionText.setVisibility(View.GONE);
            }

            try {
				RoomMessages3.ChairInfo chair = chairBean.getChair();
                if (chair.player != null) {
					IconLoader.loadImageWithPlaceholder(this.getContext(), chair.player.icon, this.badgeImage, false, 0);
					// The style is looked up by the type stored in updateIntimate, not by anything
					// in the chair.
					RoomMessages2.RoomStyle room = ServiceHelper.getBaseService(IntimateService.class).getIntimateByType(intimateType);
                    if (room != null) {
                        String frameUrl = room.zoneHeadImageFrameUrl;
                        if (frameUrl != null) {
                            if (frameUrl.length() > 0) {
                                if (headWearImage != null) {
									ViewUtils.INSTANCE.showView(headWearImage);
								}

                                Glide.with(this.getContext()).load(ImageUrls.buildImageUrl(room.zoneHeadImageFrameUrl)).into(this.headWearImage);
                                // Returning here skips the hide below, so the frame stays visible
                                // only when a non-empty URL exists.
                                return;
                            }
                        }
                    }

                    if (headWearImage != null) {
                        ViewUtils.INSTANCE.hideView(headWearImage);
                    }
                } else {
                    this.bindEmptyChair(chair, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

	/**
	 * position 坐位位置
	 * type 亲密号类型
	 * name 亲密号名字
	 */
	public final void updateIntimate(int position, int type, String name) {
        try {
            this.intimateType = type;
            this.position = position;
            // Only fetches from the room session when no bean is bound yet, so a bound bean is
            // never replaced here.
            if (this.getChairBean() == null) {
				RoomStateProvider roomSession = ServiceHelper.getService(RoomServiceApi.class).getRoomSession();
				this.setChairBean(roomSession.getRoomAttr().getChairBean(position));
            }

            ChairBean chairBean = this.getChairBean();
			RoomMessages3.ChairInfo chairInfo = (chairBean != null ? chairBean.getChair() : null);
            // These checks only log warnings. Processing goes on either way.
            if (chairInfo != null && chairInfo.player != null) {
                ChairBean currentChairBean = this.getChairBean();
                RoomMessages3.ChairInfo currentChairInfo = (currentChairBean != null ? currentChairBean.getChair() : null);
                if (currentChairInfo == null || currentChairInfo.player == null) {
                    Logger.warn("position," + position + ",intimateChairInfo == null");
                }
            } else {
                Logger.warn("position," + position + ",chairBean?.chair?.player == null");
            }
			RoomMessages2.RoomStyle room = ServiceHelper.getBaseService(IntimateService.class).getIntimateByType(type);
            //判断空
			if (name == null || name.length() == 0) {
                // An empty name falls back to the style's own name, and stays null if there is no
                // style.
                name = room != null ? room.name : null;
            }

            String imageUrl;

			//判断是否隐藏亲密号
            if (name == null || name.length() == 0) {
				// The label is hidden only when both the given name and the style name are empty.
				ViewUtils.INSTANCE.hideView(this.findCachedViewById(R.id.intimate_type_name));
            } else {
                TextView typeNameView = (TextView)this.findCachedViewById(R.id.intimate_type_name);
				ViewUtils.INSTANCE.showView(typeNameView);
				TextView room_type = (TextView)this.findCachedViewById(R.id.intimate_type_name);
				room_type.setText(name);
                if (room != null) {
                    imageUrl = room.listTagImageUrl;
                } else {
                    imageUrl = null;
                }
                // The tag image loads asynchronously as a bitmap and is set as the label's
                // background once ready. The label text is set right away.
                Glide.with(this.getContext()).load(ImageUrls.buildImageUrl(imageUrl)).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap res, GlideAnimation<? super Bitmap> transition) {
                        this.showBitmap(res, transition);
                    }

                    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                        if (bitmap != null) {
							BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
							// The label is looked up again through the cache when the bitmap
							// arrives.
							TextView view = (TextView)IntimateChairItemView.this.findCachedViewById(R.id.intimate_type_name);
							view.setBackground(bitmapDrawable);
						}
                    }
                });
            }

            // Same frame logic as bindChair, now using the type just passed in.
            if (room != null) {
                imageUrl = room.zoneHeadImageFrameUrl;
            } else {
                imageUrl = null;
            }

            if (imageUrl != null) {
                boolean hasFrame = imageUrl.length() > 0;

				if (hasFrame) {
                    if (headWearImage != null) {
						ViewUtils.INSTANCE.showView(headWearImage);
					}

                    // room is non-null here, because imageUrl is only non-null when it came from
                    // room.
                    Glide.with(this.getContext()).load(ImageUrls.buildImageUrl(room.zoneHeadImageFrameUrl)).into(this.headWearImage);
                    return;
                }
            }

            if (headWearImage != null) {
				ViewUtils.INSTANCE.hideView(headWearImage);
			}
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

	@Override
	protected void bindEmptyChair(RoomMessages3.ChairInfo chairInfo, int position) {
        if (bossIcon != null) {
            bossIcon.setVisibility(View.GONE);
        }

        if (nameText != null) {
			nameText.setTextColor(KerryEnvironment.getColor(R.color.color_chair_name_empty));
		}

        if (nameText != null) {
			nameText.setCompoundDrawables(null, null, null, null);
		}

		if (this.positionText != null) {
            this.positionText.setVisibility(View.GONE);
        }

		Object roomService = ServiceHelper.getService(RoomServiceApi.class);
		// In room pattern 2 an empty seat shows its position through the formatted string. Any
		// other pattern clears the name.
		if (((RoomServiceApi)roomService).getRoomSession().getRoomBaseInfo().getRoomPattern() == 2) {
            if (nameText != null) {
				nameText.setText(BaseApp.getContext().getString(R.string.room_chair_position_name, new Object[]{position}));
			}
		} else if (nameText != null) {
			nameText.setText("");
		}

		// Status 1 shows the lock icon. Any other status, or no chair info, shows the add icon.
		// Both branches hide headBgImage.
		if (chairInfo != null && chairInfo.status == 1) {
            IconLoader.loadResource(getContext(), R.drawable.lock, badgeImage);
            if (headBgImage != null) {
                headBgImage.setVisibility(View.GONE);
            }
        } else {
			IconLoader.loadResource(getContext(), R.drawable.room_add_icon, this.badgeImage);
			if (this.headBgImage != null) {
				this.headBgImage.setVisibility(View.GONE);
			}
        }

    }

	@Override
	public View findCachedViewById(int id) {
        // The map is created on first use.
        if (this.viewCache73 == null) {
			this.viewCache73 = new HashMap();
        }

        View view = (View)this.viewCache73.get(id);
        // A missing view is stored as null, so get keeps returning null and findViewById repeats
        // on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache73.put(id, view);
        }

        return view;
    }

    
}
