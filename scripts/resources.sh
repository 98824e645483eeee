#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs and the PullToRefresh apklib that
# copy-dependencies left in target/libs, and runs aapt over the app's res and the libraries' res.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/apklib"
mkdir -p "$T/aar" "$T/apklib" "$T/classes" "$T/test-libs" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for f in "$T"/libs/*.aar; do
  n=$(basename "$f" .aar)
  unzip -qo "$f" -d "$T/aar/$n"
  out="$T/classes"
  case "$n" in androidx.test.*) out="$T/test-libs" ;; esac
  [ -f "$T/aar/$n/classes.jar" ] && unzip -qo "$T/aar/$n/classes.jar" -d "$out"
  if [ -d "$T/aar/$n/res" ] && [ -n "$(ls -A "$T/aar/$n/res")" ]; then
    res+=(-S "$T/aar/$n/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$n/AndroidManifest.xml" | head -1)")
  fi
done
unzip -qo "$T"/libs/com.github.chrisbanes.pulltorefresh.library.apklib -d "$T/apklib"
res+=(-S "$T/apklib/res")
pkgs+=(com.handmark.pulltorefresh.library)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -A src/main/assets "${res[@]}" \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
