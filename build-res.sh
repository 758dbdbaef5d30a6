#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes go onto the class path, their res/
# to Debian's aapt, which makes the R classes and the resources file that Robolectric reads.
set -e
cd target/aar
res=() packages=()
for aar in *.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d ../classes
  if [ -d "$dir/res" ]; then
    # Debian's aapt takes no <id name="…"/>.
    grep -rl '<id ' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/'
    res+=(-S "$dir/res")
  fi
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
mkdir -p ../r
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J ../r -F ../resources.ap_
