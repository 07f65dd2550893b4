#!/bin/sh
# Unpacks the AARs onto the class path, makes R (and R2) with Debian's aapt, and writes
# Robolectric's test_config.properties. Run by Maven at generate-sources from the project root.
set -e
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES="-S src/main/res"
PKGS="com.x.lib_common:com.x.module_ucenter:com.lorvirex.module_weather:com.lorvirex.module_quality:com.lorvirex.module_interaction"
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  fi
  [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] && RES="$RES -S $d/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PKGS"
for m in com/x/module_ucenter com/lorvirex/module_weather com/lorvirex/module_quality com/lorvirex/module_interaction; do
  sed 's/public final class R {/public final class R2 {/' $T/generated-sources/r/$m/R.java > $T/generated-sources/r/$m/R2.java
done
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.x.main
PROPS
