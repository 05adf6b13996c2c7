#!/bin/bash
# Resource pipeline: unpacks the AARs Maven copied to target/aars, puts their classes on the
# class path (target/classes), and runs Debian's aapt over the app's and the AARs' resources.
# It writes R for the app and for every library and R package the code imports (same final ids),
# and the resource apk that Robolectric loads (named in test_config.properties).
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/aars-x $T/classes $T/r-new $T/test-config/com/android/tools
RES=(-S src/main/res)
PKGS=com.dranetix.av:com.kot.applock:com.lib.accessibility:com.lib.notification:com.lightning.clean:com.miletix.filesgo.baselib:com.nox
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars-x/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; unpacked=1
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS=$PKGS:$pkg
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" \
  --extra-packages "$PKGS" -J $T/r-new -F $T/resources.apk
# javac inlines R's ids, so when they move every class compiled against the old R is stale:
# start target/classes again from the AARs' classes (also when an AAR was newly unpacked).
if [ -n "${unpacked:-}" ] || ! diff -rq $T/r-new $T/generated-sources/r >/dev/null 2>&1; then
  rm -rf $T/classes && mkdir -p $T/classes
  for dir in $T/aars-x/*/; do
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  done
  rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources && mv $T/r-new $T/generated-sources/r
else
  rm -rf $T/r-new
fi
echo "android_resource_apk=$(pwd)/$T/resources.apk" > $T/test-config/com/android/tools/test_config.properties
