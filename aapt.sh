#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin has copied
# every AAR dependency to target/aar. For each AAR: classes.jar (and libs/*.jar) is unzipped into
# target/classes, so javac and the tests see it; res/ and assets/ join the aapt run; its manifest package
# gets an R class. aapt then writes R.java for the app and all those packages (target/generated-sources/r,
# a source root registered by the exec plugin) and the resource APK that Robolectric loads (target/app.ap_).
set -eu
cd "$(dirname "$0")"
command -v aapt >/dev/null || { echo "aapt.sh: run: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
rm -rf target/aar-x target/generated-sources/r
mkdir -p target/aar-x target/classes target/generated-sources/r
# the app's library-module package (com.cyvofen.client.business.R) gets an R of its own too
res="" assets="" pkgs=":com.cyvofen.client.business"
if [ -d src/main/assets ]; then assets="-A src/main/assets"; fi
for aar in target/aar/*.aar; do
  d=target/aar-x/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  if [ -d "$d/assets" ]; then assets="$assets -A $d/assets"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" \
  -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/app.ap_
