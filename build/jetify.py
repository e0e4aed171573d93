#!/usr/bin/env python3
"""Points the support-library names in the class files of a folder at AndroidX (for vlayout 1.2.36,
arouter-api 1.5.2, refresh-layout-kernel 2.0.5, ucrop 2.2.0 and Glide 3.7.0, which were built on the support library): rewrites the UTF-8 constants of each class file."""
import os
import struct
import sys

MAP = [(b"android/support/annotation/", b"androidx/annotation/"),
       (b"android/support/v4/view/PagerAdapter", b"androidx/viewpager/widget/PagerAdapter"),
       (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
       (b"android/support/v4/view/ViewCompat", b"androidx/core/view/ViewCompat"),
       (b"android/support/v7/widget/Toolbar", b"androidx/appcompat/widget/Toolbar"),
       (b"android/support/v7/app/", b"androidx/appcompat/app/"),
       (b"android/support/v7/widget/", b"androidx/recyclerview/widget/"),
       (b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
       (b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat"),
       (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
       (b"android/support/v4/view/NestedScrolling", b"androidx/core/view/NestedScrolling"),
       (b"android/support/v4/view/ScrollingView", b"androidx/core/view/ScrollingView"),
       (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
       (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
       (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
       (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout")]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in MAP:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name.endswith(".class"):
            path = os.path.join(root, name)
            with open(path, "rb") as f:
                data = f.read()
            new = rewrite(data)
            if new != data:
                with open(path, "wb") as f:
                    f.write(new)
